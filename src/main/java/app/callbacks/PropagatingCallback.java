/*
 * Bridges a FutureCallback to a ResultCompleter: a success is mapped through the function before
 * the completer's future is set, and a failure becomes either a cancel or an exception.
 */
package app.callbacks;

import java.util.concurrent.CancellationException;

import app.completer.ResultCompleter;
import app.future.FutureCallback;
import app.util.IndexedFunction;

/**
 * Passes a future's outcome on to a completer: the function's result, the cause, or a cancel.
 */
public final class PropagatingCallback implements FutureCallback {
    public final ResultCompleter completer;
    public final int kind;
    public final IndexedFunction function;

    public PropagatingCallback(ResultCompleter completer, int kind, IndexedFunction function) {
        this.completer = completer;
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        // If function.apply throws, the exception goes to whoever called onSuccess and the
        // completer stays unset.
        completer.set(function.apply(result));
    }

    @Override
    public void onFailure(Throwable t) {
        // Checked first so that a cancelled source cancels the completer's future instead of
        // failing it with the CancellationException.
        if (t instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(t);
        }
    }
}
