package com.belnevio.sports;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request being built: its parameters, then how to read the answer. The request runs on the
 * io scheduler and carries the signed-in user's token in the header "token".
 * <ul>
 * <li>{@link #asParser(Parser)}: through a parser, e.g. {@link ObjectParser} / {@link ListParser}
 * that unwrap the envelope (a code other than 200 becomes ApiException(code, msg));</li>
 * <li>{@link #asClass(Class)}: the whole body as T (a String is the body itself), no unwrapping;</li>
 * <li>{@link #enqueue(Parser, ResultCallback)}: through a parser, to a callback on the main thread.</li>
 * </ul>
 */
public class HttpCall {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    private final HttpRequest request;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private Object jsonBody;

    public HttpCall(HttpRequest request) {
        this.request = request;
    }

    public HttpCall add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public HttpCall addAll(Map<String, ?> map) {
        if (map != null) {
            params.putAll(map);
        }
        return this;
    }

    /** The JSON body of a {@link HttpRequest#postJson} request, in place of the parameters. */
    public HttpCall setJsonBody(Object body) {
        this.jsonBody = body;
        return this;
    }

    /**
     * The answer through the parser. A parser that yields null (an envelope without data) ends
     * the stream with ApiException(PARSE_ERROR): a stream carries no null.
     */
    public <T> ApiObservable<T> asParser(Parser<T> parser) {
        return new ApiObservable<>(Observable.<T>create(emitter -> {
            Call call = CLIENT.newCall(build());
            emitter.setCancellable(call::cancel);
            try {
                T value = parser.parse(body(call));
                if (value == null) {
                    throw new ApiException(ApiException.PARSE_ERROR, "no data");
                }
                emitter.onNext(value);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(ApiException.of(e));
            }
        }).subscribeOn(Schedulers.io()));
    }

    /** The whole body as T, read by Gson (a String is the body as it came). */
    public <T> ApiObservable<T> asClass(Class<T> type) {
        return asParser(body -> type == String.class ? type.cast(body) : Envelope.fromJson(com.google.gson.JsonParser.parseString(body), type));
    }

    /**
     * Runs the request and hands the parsed answer (null data included) or the failure to the
     * callback on the main thread, unless the callback is no longer active.
     */
    public <T> Disposable enqueue(Parser<T> parser, ResultCallback<T> callback) {
        return new ApiObservable<>(Observable.<Object[]>create(emitter -> {
            Call call = CLIENT.newCall(build());
            emitter.setCancellable(call::cancel);
            try {
                emitter.onNext(new Object[]{parser.parse(body(call))});
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(ApiException.of(e));
            }
        }).subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(box -> {
                    if (callback != null && callback.isActive()) {
                        @SuppressWarnings("unchecked")
                        T data = (T) box[0];
                        callback.onSuccess(data);
                    }
                }, e -> {
                    if (callback != null && callback.isActive()) {
                        callback.onFailed(e.getCode(), e.getMessage());
                    }
                });
    }

    private static String body(Call call) throws IOException, ApiException {
        try (Response response = call.execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new ApiException(response.code(), response.message());
            }
            return text;
        }
    }

    private Request build() {
        Request.Builder builder = new Request.Builder();
        String token = UserManager.getToken();
        if (token != null && !token.isEmpty()) {
            builder.header("token", token);
        }
        switch (request.method) {
            case POST_FORM: {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    if (entry.getValue() != null) {
                        form.add(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                return builder.url(request.getUrl()).post(form.build()).build();
            }
            case POST_JSON: {
                String json = Envelope.GSON.toJson(jsonBody != null ? jsonBody : params);
                return builder.url(request.getUrl()).post(RequestBody.create(JSON, json)).build();
            }
            default: {
                HttpUrl.Builder url = HttpUrl.get(request.getUrl()).newBuilder();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    if (entry.getValue() != null) {
                        url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                return builder.url(url.build()).get().build();
            }
        }
    }
}
