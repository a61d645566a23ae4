package com.belnevio.sports;

/**
 * What to send: the method, the URL (a full URL, or a path on the base URL) and how the
 * parameters travel: in the query (GET), as a form (POST) or as a JSON object (POST).
 */
public final class HttpRequest {

    public enum Method { GET, POST_FORM, POST_JSON }

    final Method method;
    final String url;

    private HttpRequest(Method method, String url) {
        this.method = method;
        this.url = url;
    }

    public static HttpRequest get(String url) {
        return new HttpRequest(Method.GET, url);
    }

    public static HttpRequest postForm(String url) {
        return new HttpRequest(Method.POST_FORM, url);
    }

    public static HttpRequest postJson(String url) {
        return new HttpRequest(Method.POST_JSON, url);
    }

    public Method getMethod() {
        return method;
    }

    /** The full URL (a path is put on the base URL). */
    public String getUrl() {
        return ApiUrl.of(url);
    }
}
