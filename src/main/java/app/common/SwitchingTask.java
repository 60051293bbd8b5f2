/*
 * Hooks a completer up to the target future: attachCompleter registers the completer on target
 * through Futures.addCallbackWithOptions with the direct executor and returns a tag naming target.
 */
package app.common;

import app.completer.ResultCompleter;
import app.concurrent.ObservableFuture;
import app.future.Futures;
import app.plugin2.CompleterResolver;
import app.support.FutureSupport;

/**
 * Kind 8 completes a new future from the target future without passing its cancellation back.
 */
public final class SwitchingTask implements CompleterResolver {
    public final int kind;
    public final Object target;

    public SwitchingTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object attachCompleter(ResultCompleter completer) {
        Futures.addCallbackWithOptions(false, (ObservableFuture) target, completer, FutureSupport.directExecutor());
        // For a target whose toString is "F", the tag is "nonCancellationPropagating[F]".
        return "nonCancellationPropagating[" + target + "]";
    }
}
