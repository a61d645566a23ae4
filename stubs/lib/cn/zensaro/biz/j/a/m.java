/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.j.a): the answer to a chat-room send. */
package cn.zensaro.biz.j.a;

public final class m {
    public long serverMsgId;
    public long time;

    public long p() {
        return serverMsgId;
    }

    public long r() {
        return time;
    }
}
