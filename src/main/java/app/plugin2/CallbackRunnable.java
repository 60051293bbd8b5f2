/*
 * One Runnable type for three jobs, chosen by kind when it runs; any kind other than 2 or 7 takes
 * the callback path, with first as the future and second as its FutureCallback. Both branches that
 * read a future expect it to be done already, and both unwrap an ExecutionException to its cause
 * before passing the failure on.
 */
package app.plugin2;

import androidx.camera.core.impl.g0_2;
import androidx.camera.core.impl.j0_2;

import app.completer.ResultCompleter;
import app.future.FutureCallback;
import app.future.Futures;
import app.future.TransformFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Kind 3 hands a done future's outcome to a FutureCallback; kind 2 completes a TransformFuture
 * from its output future; kind 7 tells an error listener about its config.
 */
public final class CallbackRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Builds the callback form; kind still chooses the branch in run.
     */
    public CallbackRunnable(Future future, FutureCallback callback, int kind) {
        this.first = future;
        this.second = callback;
        this.kind = kind;
    }

    public CallbackRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                ResultCompleter completer = ((TransformFuture) first).completer;
                try {
                    // A cancelled output cancels the TransformFuture's completer, and any other
                    // failure fails it.
                    completer.set(Futures.getDone((Future) second));
                } catch (CancellationException e) {
                    completer.setCancelled();
                } catch (Throwable e) {
                    completer.setException(e instanceof ExecutionException ? e.getCause() : e);
                }
                return;
            }
            // Calls a on first with second and does nothing else.
            case 7:
                ((g0_2) first).a((j0_2) second);
                return;
            default: {
                FutureCallback callback = (FutureCallback) second;
                Object value;
                try {
                    value = Futures.getDone((Future) first);
                } catch (Throwable e) {
                    // Example: a future that failed with an IOException reaches onFailure as that
                    // IOException, not wrapped.
                    callback.onFailure(e instanceof ExecutionException ? e.getCause() : e);
                    return;
                }
                // Called outside the try, so an exception thrown by onSuccess is not reported back
                // through onFailure.
                callback.onSuccess(value);
            }
        }
    }
}
