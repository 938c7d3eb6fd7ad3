/*
 * Wraps an AsyncTask2 in a CompleterFuture. A FutureCompleter is linked to the returned future,
 * and a CompletionCallback holding that completer is registered on the task. If registration
 * fails, the exception is stored on the future instead of being thrown.
 */
package app.codec;

import futures.CompleterFuture;
import futures.FutureCompleter;
import futures.ResolvableResult;
import handlers.CompletionCallback;
import jobs.AsyncTask2;
import markers.DeferredMarker;

public abstract class DeferredFutures {
    public static CompleterFuture asListenableFuture(final AsyncTask2 deferred) {
        final var completer = new FutureCompleter();
        completer.cancellationFuture = new ResolvableResult();
        final var result = new CompleterFuture(completer);
        // Set before registration, so completer.future is already in place whenever the callback
        // runs.
        completer.future = result;
        completer.tag = DeferredMarker.class;
        try {
            deferred.invokeOnCompletion(false, true, new CompletionCallback(completer, 1, deferred));
            completer.tag = "Deferred.asListenableFuture";
        } catch (final Exception exception) {
            result.delegate.setException(exception);
        }
        return result;
    }
}
