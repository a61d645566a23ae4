/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.j.c): a request task whose answer is applied in the background. */
package cn.zensaro.biz.j.c;

public abstract class t extends q {
    t(int cmd, long priority, long appKey) {
        super(cmd, priority, appKey);
    }
}
