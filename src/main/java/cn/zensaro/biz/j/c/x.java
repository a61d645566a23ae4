/*
 * Sends command 66 with a target id and two int values. b, d and f are empty, so neither a
 * response nor an error changes local state.
 */
package cn.zensaro.biz.j.c;

import cn.zensaro.biz.j.a.m1;

import com.belnevio.sports.Persisted;

public final class x extends q {

    @Persisted
    long f;
    @Persisted
    int h;
    @Persisted
    int g;

    /**
     * mode is stored in g and value in h; a sets h first, then the target id, then g.
     */
    public x(long targetId, int mode, int value, long appKey, long priority) {
        super(66, priority, appKey);
        this.f = targetId;
        this.h = value;
        this.g = mode;
    }

    @Override
    final p a(long id, String reason) {
        m1.a builder = m1.p();
        builder.n(this.h);
        m1.a withTarget = builder.i(this.f);
        withTarget.h(this.g);
        return new p(66, 1, id, reason, withTarget.m());
    }

    @Override
    public final void b() {
    }

    @Override
    public final void d(p response) {
    }

    @Override
    public final void f(String errorMessage) {
    }
}
