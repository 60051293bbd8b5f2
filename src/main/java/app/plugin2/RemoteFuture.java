package app.plugin2;

import app.completer.CompleterFuture;

/**
 * A remote call's task, completed once the call has gone out.
 */
public final class RemoteFuture {
    public final CompleterFuture task = new CompleterFuture();
}
