/* Stand-in for the IM SDK's renamed internals (cn.zensaro.biz.j.c): a protocol packet: command, version, request id, body, and the answer's header (code, message). */
package cn.zensaro.biz.j.c;

public class p {
    public final int cmd;
    public final long id;
    public final Object body;
    public final Header h;

    public p(int cmd, int version, long id, String reason, Object body) {
        this(cmd, id, body, 0, reason);
    }

    p(int cmd, long id, Object body, int code, String message) {
        this.cmd = cmd;
        this.id = id;
        this.body = body;
        this.h = new Header(code, message);
    }

    public Object g() {
        return body;
    }

    public static final class Header {
        private final int code;
        private final Status status;

        Header(int code, String message) {
            this.code = code;
            this.status = new Status(message == null ? "" : message);
        }

        public int j() {
            return code;
        }

        public Status l() {
            return status;
        }
    }

    public static final class Status {
        private final String message;

        Status(String message) {
            this.message = message;
        }

        public String g() {
            return message;
        }
    }
}
