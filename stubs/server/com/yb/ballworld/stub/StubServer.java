/*
 * Backend stand-in: the app's server can't be had, so this small HTTP server on 127.0.0.1 answers
 * the paths the app calls, with state in memory seeded from data.json beside it. Every answer is
 * the app's envelope {code, msg, data}, 200 meaning success. Tests start it in-process on a free
 * port; the start command starts it too. Never compiled into the app.
 */
package com.yb.ballworld.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    /** One path's work: reads the request, changes the state, returns the envelope's data. */
    public interface Handler {
        Object handle(Request request) throws Failure;
    }

    /** A refused request: its code and message go into the envelope. */
    public static class Failure extends Exception {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * What a handler reads: the query and form parameters (a JSON object body's top-level values
     * too), the JSON body itself, the token of the signed-in user, if any (see {@link #user}), and
     * for a path registered as "/prefix/*" the rest of the path after the prefix.
     */
    public static class Request {
        public final String method;
        public final Map<String, String> params = new HashMap<>();
        public final String token;
        public JsonElement json;
        public String rest = "";

        Request(String method, String token) {
            this.method = method;
            this.token = token;
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** A web page a handler answers instead of the envelope: served as text/html. */
    public static class Html {
        final String page;

        public Html(String title, String text) {
            page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>" + text + "</p></body></html>";
        }
    }

    private static final Gson GSON = new Gson();

    /** The state every handler shares, seeded from data.json. */
    public final JsonObject state;
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private HttpServer server;

    public StubServer() {
        InputStream in = StubServer.class.getResourceAsStream("/data.json");
        state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        UserPaths.register(this);
        AccountPaths.register(this);
        MemberPaths.register(this);
        ToolsPaths.register(this);
        DataLibPaths.register(this);
        PlatformPaths.register(this);
        PanelsPaths.register(this);
        HomePaths.register(this);
        MatchDetailPaths.register(this);
        GuessPaths.register(this);
        ScorePaths.register(this);
        CirclePaths.register(this);
    }

    /** The signed-in user of the request (its token header), or Failure 401. */
    public JsonObject user(Request request) throws Failure {
        if (request.token != null && !request.token.isEmpty() && state.has("users")) {
            for (JsonElement user : state.getAsJsonArray("users")) {
                JsonObject object = user.getAsJsonObject();
                if (object.has("token") && request.token.equals(object.get("token").getAsString())) {
                    return object;
                }
            }
        }
        throw new Failure(401, "not signed in");
    }

    public StubServer on(String path, Handler handler) {
        handlers.put(path, handler);
        return this;
    }

    /** Starts on 127.0.0.1 at the port (0: a free one) and returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestHeaders().getFirst("token"));
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        parse(text, request.params);
        parseJson(text, request);
        JsonObject envelope = new JsonObject();
        String path = exchange.getRequestURI().getPath();
        Handler handler = handlers.get(path);
        if (handler == null) {
            // the longest "/prefix/*" that the path starts with
            String best = "";
            for (Map.Entry<String, Handler> entry : handlers.entrySet()) {
                String key = entry.getKey();
                String prefix = key.substring(0, key.length() - 1);
                if (key.endsWith("/*") && path.startsWith(prefix) && prefix.length() > best.length()) {
                    best = prefix;
                    handler = entry.getValue();
                    request.rest = path.substring(prefix.length());
                }
            }
        }
        try {
            if (handler == null) {
                throw new Failure(404, "no such path");
            }
            Object data;
            synchronized (this) {
                data = handler.handle(request);
            }
            if (data instanceof Html) {
                send(exchange, "text/html; charset=utf-8", ((Html) data).page);
                return;
            }
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "success");
            envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (Failure f) {
            envelope.addProperty("code", f.code);
            envelope.addProperty("msg", f.getMessage());
        }
        send(exchange, "application/json; charset=utf-8", envelope.toString());
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty() || encoded.startsWith("{")) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseJson(String body, Request request) {
        String text = body.trim();
        if (!text.startsWith("{") && !text.startsWith("[")) {
            return;
        }
        try {
            request.json = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return;
        }
        if (request.json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : request.json.getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    request.params.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
