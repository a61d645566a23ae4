/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.j.c): the IM server, in process: it keeps the packets it was sent and answers each with code 0 and the request's body, or with code 871104 ("group not found") to cmd 31 for a group it does not know. */
package cn.zensaro.biz.j.c;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImServer {
    public static volatile boolean connected = true;
    public static final List<p> received = new CopyOnWriteArrayList<>();
    public static final Set<Long> groups = ConcurrentHashMap.newKeySet();

    private ImServer() {
    }

    static p answer(p request) {
        received.add(request);
        if (request.cmd == 31 && !groups.contains(((cn.zensaro.biz.j.a.c2) request.body).groupId)) {
            return new p(request.cmd, request.id, null, 871104, "group not found");
        }
        return new p(request.cmd, request.id, request.body, 0, "");
    }
}
