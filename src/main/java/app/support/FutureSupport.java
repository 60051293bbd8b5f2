package app.support;

import app.completer.ResultCompleter;
import app.concurrent.ObservableFuture;
import app.executor.DirectExecutor;
import app.plugin2.CompleterResolver;

public final class FutureSupport {
    public static DirectExecutor directExecutor() {
        return DirectExecutor.INSTANCE;
    }

    /** A future that the resolver completes through the completer it is handed. */
    public static ObservableFuture getFuture(CompleterResolver resolver) {
        ResultCompleter completer = new ResultCompleter();
        completer.tag = resolver.attachCompleter(completer);
        return completer.future;
    }
}
