/*
 * Turns a response body into a result in two steps. read checks the envelope and throws
 * ApiException on any failure, and fromJson then converts the data element to the caller's type
 * with the shared Gson.
 */
package com.belnevio.sports;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/** The backend's answer {code, msg, data}: code 200 is success, any other code an ApiException. */
final class Envelope {

    static final Gson GSON = new Gson();

    final int code;
    final String msg;
    final JsonElement data;

    private Envelope(int code, String msg, JsonElement data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /** Reads the envelope; a code other than 200 throws ApiException(code, msg). */
    static Envelope read(String body) throws ApiException {
        JsonObject json;
        try {
            // A body that is not JSON, or whose top level is not an object (for example an array),
            // becomes a PARSE_ERROR.
            json = JsonParser.parseString(body).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiException(ApiException.PARSE_ERROR, e.getMessage());
        }
        // A missing or JSON-null code is taken as PARSE_ERROR and then goes through the 200 check
        // like any other code; a missing msg becomes "".
        int code = json.has("code") && !json.get("code").isJsonNull() ? json.get("code").getAsInt() : ApiException.PARSE_ERROR;
        String msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "";
        if (code != 200) {
            throw new ApiException(code, msg);
        }
        JsonElement data = json.get("data");
        // An absent data and a JSON-null data both become a Java null.
        return new Envelope(code, msg, data == null || data.isJsonNull() ? null : data);
    }

    static <T> T fromJson(JsonElement json, java.lang.reflect.Type type) throws ApiException {
        try {
            // A String target gets a primitive's own text (a JSON string without its quotes), or
            // any other element's JSON text, so {"a":1} is returned as that text.
            if (type == String.class) {
                @SuppressWarnings("unchecked")
                T text = (T) (json.isJsonPrimitive() ? json.getAsString() : json.toString());
                return text;
            }
            return GSON.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            throw new ApiException(ApiException.PARSE_ERROR, e.getMessage());
        }
    }
}
