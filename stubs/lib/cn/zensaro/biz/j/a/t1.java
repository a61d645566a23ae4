/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.j.a): the answer to a group send. */
package cn.zensaro.biz.j.a;

public final class t1 {
    public long serverMsgId;
    public long time;
    public int receivers;

    public long r() {
        return serverMsgId;
    }

    public long t() {
        return time;
    }

    public int y() {
        return receivers;
    }
}
