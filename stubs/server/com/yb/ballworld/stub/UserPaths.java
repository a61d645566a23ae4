/*
 * Backend stand-in: sign-in and the users' profiles. The users are the "users" of data.json; a
 * sign-in with a user's mobile number and password issues a new token, which the app then sends
 * in the "token" header (StubServer.user finds the user by it). Other paths change the same user
 * objects (balances, tickets), so the profile shows what they did.
 */
package com.yb.ballworld.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class UserPaths {

    private UserPaths() {
    }

    static void register(StubServer s) {
        s.on("/qiutx-passport/app/login", request -> login(s, request));
        s.on("/qiutx-usercenter/app/user/info", request -> profile(s.user(request)));
        s.on("/qiutx-usercenter/v1/user/info/*", request -> {
            s.user(request);
            return profile(find(s, request.rest));
        });
    }

    /** areaNo (optional), mobile, password → {token, user}. */
    private static Object login(StubServer s, StubServer.Request request) throws StubServer.Failure {
        String mobile = request.param("mobile", "");
        String areaNo = request.param("areaNo", "");
        String password = request.param("password", "");
        for (JsonElement element : s.state.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("mobile").getAsString().equals(mobile)
                    && (areaNo.isEmpty() || user.get("areaNo").getAsString().equals(areaNo))
                    && user.get("password").getAsString().equals(password)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                user.addProperty("token", token);
                JsonObject data = new JsonObject();
                data.addProperty("token", token);
                data.add("user", profile(user));
                return data;
            }
        }
        throw new StubServer.Failure(400, "wrong mobile number or password");
    }

    private static JsonObject find(StubServer s, String uid) throws StubServer.Failure {
        for (JsonElement element : s.state.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return element.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(404, "no such user");
    }

    /** The user as the app sees it: without password and token. */
    static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        profile.remove("token");
        return profile;
    }
}
