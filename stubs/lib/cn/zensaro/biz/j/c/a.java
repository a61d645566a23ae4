/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.j.c): the end of a task: its code and reason go to the global result callback and its request id leaves the pending ones. */
package cn.zensaro.biz.j.c;

import com.belnevio.sports.BackgroundTask;
import com.belnevio.sports.PendingRequests;
import com.belnevio.sports.TaskContinuation;

final class a implements TaskContinuation {
    private final q task;
    private final int code;
    private final String msg;

    a(q task, int code, String msg) {
        this.task = task;
        this.code = code;
        this.msg = msg;
    }

    @Override
    public Object then(BackgroundTask result) {
        cn.zensaro.biz.k.e.a().b(code, msg);
        PendingRequests.ids.remove(task.a_4);
        return null;
    }
}
