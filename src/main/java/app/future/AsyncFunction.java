/*
 * Maps one input value to a future that later supplies the output.
 */
package app.future;

import app.concurrent.ObservableFuture;

public interface AsyncFunction {
  public abstract ObservableFuture apply(Object obj);
}
