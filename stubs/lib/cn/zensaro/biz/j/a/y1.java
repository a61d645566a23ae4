/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.j.a): the answer to a single-chat send. */
package cn.zensaro.biz.j.a;

public final class y1 {
    public long serverMsgId;
    public long time;

    public long q() {
        return serverMsgId;
    }

    public long s() {
        return time;
    }
}
