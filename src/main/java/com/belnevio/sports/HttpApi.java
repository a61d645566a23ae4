package com.belnevio.sports;

import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Base of the app's API clients (UserHttpApi, LiveApiClient, MatchHttpApi, …): a client method
 * sends its path and parameters with one of these helpers and returns the request's handle
 * (callers hand it to {@code BaseViewModel.onScopeStart}). The answer's envelope is unwrapped by
 * the parser and reaches the callback on the main thread; a code other than 200 reaches
 * onFailed(code, msg). Paths go on the base-URL setting.
 */
public class HttpApi {

    /** A request to build further: add(..), then asParser/asClass/enqueue. */
    public HttpCall getApi(HttpRequest request) {
        return new HttpCall(request);
    }

    protected <T> Disposable get(String path, Map<String, ?> params, Parser<T> parser, ResultCallback<T> callback) {
        return getApi(HttpRequest.get(path)).addAll(params).enqueue(parser, callback);
    }

    protected <T> Disposable get(String path, Map<String, ?> params, Class<T> dataType, ResultCallback<T> callback) {
        return get(path, params, new ObjectParser<T>(dataType), callback);
    }

    protected <T> Disposable postForm(String path, Map<String, ?> params, Parser<T> parser, ResultCallback<T> callback) {
        return getApi(HttpRequest.postForm(path)).addAll(params).enqueue(parser, callback);
    }

    protected <T> Disposable postForm(String path, Map<String, ?> params, Class<T> dataType, ResultCallback<T> callback) {
        return postForm(path, params, new ObjectParser<T>(dataType), callback);
    }

    /** Posts the body as JSON (a bean, or a map). */
    protected <T> Disposable postJson(String path, Object body, Parser<T> parser, ResultCallback<T> callback) {
        return getApi(HttpRequest.postJson(path)).setJsonBody(body).enqueue(parser, callback);
    }

    protected <T> Disposable postJson(String path, Object body, Class<T> dataType, ResultCallback<T> callback) {
        return postJson(path, body, new ObjectParser<T>(dataType), callback);
    }
}
