/* Stand-in for the IM SDK's renamed internals (com.belnevio.sports): a task run on a background thread, with continuations after it ends (done or failed). */
package com.belnevio.sports;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class BackgroundTask {
    private final CompletableFuture<Object> future;

    private BackgroundTask(CompletableFuture<Object> future) {
        this.future = future;
    }

    public static BackgroundTask callInBackground(Callable<?> callable) {
        return new BackgroundTask(CompletableFuture.supplyAsync(() -> {
            try {
                return callable.call();
            } catch (Exception e) {
                throw new CompletionException(e);
            }
        }, ForkJoinPool.commonPool()));
    }

    public BackgroundTask continueOn(TaskContinuation continuation, Executor executor) {
        return new BackgroundTask(future.handle((r, e) -> this).thenApplyAsync(done -> {
            try {
                return continuation.then(done);
            } catch (Exception e) {
                throw new CompletionException(e);
            }
        }, executor));
    }

    public BackgroundTask continueWith(TaskContinuation continuation) {
        return continueOn(continuation, Runnable::run);
    }

    /** The value, or null while running or after a failure. */
    public Object getResult() {
        return future.isDone() && !future.isCompletedExceptionally() ? future.join() : null;
    }
}
