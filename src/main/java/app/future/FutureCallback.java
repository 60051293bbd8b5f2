/*
 * Callback pair that Futures.addCallback registers: one method takes a result, the other a
 * Throwable.
 */
package app.future;

public abstract interface FutureCallback {
  public abstract void onSuccess(Object result);

  public abstract void onFailure(Throwable t);
}
