/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.j.c): a request task: execute() builds its packet with a(id, reason), sends it to the IM server and hands the answer to d(); b() is the not-sent path, c() ends a task with a failure. */
package cn.zensaro.biz.j.c;

import com.belnevio.sports.PendingRequests;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public abstract class q {
    private static final AtomicLong NEXT_ID = new AtomicLong();
    private static final Executor RESULTS = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-results");
        t.setDaemon(true);
        return t;
    });

    final int cmd;
    final long priority;
    final long appKey;
    long a_4;

    q(int cmd, long priority, long appKey) {
        this.cmd = cmd;
        this.priority = priority;
        this.appKey = appKey;
    }

    abstract p a(long id, String reason);

    public void b() {
    }

    protected void c(int code, String msg) {
        cn.zensaro.biz.k.e.a().b(code, msg);
        PendingRequests.ids.remove(a_4);
    }

    public void d(p response) {
    }

    public void f(String errorMessage) {
    }

    Executor j() {
        return RESULTS;
    }

    /** Sends the task's request and applies the answer; with no server connected, b(). */
    public final void execute() {
        a_4 = NEXT_ID.incrementAndGet();
        PendingRequests.ids.add(a_4);
        if (!ImServer.connected) {
            b();
            return;
        }
        d(ImServer.answer(a(a_4, "")));
    }
}
