/*
 * Chains an asynchronous step after an input future: Futures.transform registers an instance as
 * the input's listener, and run() takes the input's value, passes it to the function and attaches
 * a listener to the future it returns, sending failures to the completer when one is set. cancel()
 * and both get() forms coordinate with run() through the one-slot cancelQueue, doneLatch and the
 * volatile resultFuture.
 */
package app.future;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.completer.ResultCompleter;
import app.concurrent.ObservableFuture;
import app.plugin2.CallbackRunnable;
import app.support.FutureSupport;

public final class TransformFuture extends ForwardingFuture implements Runnable {
  // Holds the interrupt flag of a successful cancel() until run() cancels the result future with it
  public final LinkedBlockingQueue cancelQueue = new LinkedBlockingQueue(1);
  /**
   * Counted down only in run()'s finally block, so both get() forms can wait until run() has
   * ended, whether it succeeded, failed or returned early.
   */
  public final CountDownLatch doneLatch = new CountDownLatch(1);
  /**
   * function and inputFuture are set to null when run() ends, which is why cancel() and get() read
   * them into locals and null-check before use.
   */
  public AsyncFunction function;
  public ObservableFuture inputFuture;
  public volatile ObservableFuture resultFuture;

  public TransformFuture(AsyncFunction asyncFunction, ObservableFuture input) {
    this.function = asyncFunction;
    Objects.requireNonNull(input);
    this.inputFuture = input;
  }

  /**
   * Retries take() across interrupts, then restores the interrupt flag before returning or
   * rethrowing, so the caller always gets the queued value.
   */
  public static Object takeUninterruptibly(LinkedBlockingQueue blockingQueue) {
    boolean interrupted = false;
    while (true) {
      try {
        Object take = blockingQueue.take();
        if (interrupted) {
          Thread.currentThread().interrupt();
        }
        return take;
      } catch (InterruptedException e) {
        interrupted = true;
      } catch (Throwable th) {
        if (interrupted) {
          Thread.currentThread().interrupt();
        }
        throw th;
      }
    }
  }

  @Override
  public final boolean cancel(boolean mayInterrupt) {
    // Only a cancel the delegate reports as successful stores the flag and reaches the input and
    // result futures; otherwise false is returned and nothing else is touched.
    if (this.delegate.cancel(mayInterrupt)) {
      boolean interrupted = false;
      while (true) {
        try {
          this.cancelQueue.put(Boolean.valueOf(mayInterrupt));
          break;
        } catch (InterruptedException e) {
          interrupted = true;
        } catch (Throwable th) {
          if (interrupted) {
            Thread.currentThread().interrupt();
          }
          throw th;
        }
      }
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
      ObservableFuture input = this.inputFuture;
      if (input != null) {
        input.cancel(mayInterrupt);
      }
      ObservableFuture result = this.resultFuture;
      if (result != null) {
        result.cancel(mayInterrupt);
      }
      return true;
    }
    return false;
  }

  @Override
  public final Object get() throws InterruptedException, ExecutionException {
    // Waiting on the input, then doneLatch, then the result lets an ExecutionException from the
    // input or result future surface directly; delegate.get() is reached only after run() has
    // ended.
    if (!this.delegate.isDone()) {
      ObservableFuture input = this.inputFuture;
      if (input != null) {
        input.get();
      }
      this.doneLatch.await();
      ObservableFuture result = this.resultFuture;
      if (result != null) {
        result.get();
      }
    }
    return this.delegate.get();
  }

  @Override
  public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
    if (!this.delegate.isDone()) {
      // Everything is counted in nanoseconds so elapsed time can be subtracted: a 2 s call whose
      // input takes 0.5 s leaves 1_500_000_000 ns for the latch, and the latch wait is taken off
      // again before the result and delegate waits.
      TimeUnit nanos = TimeUnit.NANOSECONDS;
      if (timeUnit != nanos) {
        timeout = nanos.convert(timeout, timeUnit);
        timeUnit = nanos;
      }
      ObservableFuture input = this.inputFuture;
      if (input != null) {
        long inputStart = System.nanoTime();
        input.get(timeout, timeUnit);
        timeout -= Math.max(0L, System.nanoTime() - inputStart);
      }
      long latchStart = System.nanoTime();
      if (this.doneLatch.await(timeout, timeUnit)) {
        long remaining = timeout - Math.max(0L, System.nanoTime() - latchStart);
        ObservableFuture result = this.resultFuture;
        if (result != null) {
          result.get(remaining, timeUnit);
        }
        return this.delegate.get(remaining, timeUnit);
      }
      throw new TimeoutException();
    }
    return this.delegate.get(timeout, timeUnit);
  }

  @Override
  public final void run() {
    try {
      try {
        Object value;
        try {
          // getUninterruptibly rethrows ExecutionException without declaring it
          if (false) {
            throw (ExecutionException) null;
          }
          value = Futures.getUninterruptibly(this.inputFuture);
        } catch (CancellationException e) {
          cancel(false);
          return;
        } catch (ExecutionException e) {
          Throwable cause = e.getCause();
          ResultCompleter completer = this.completer;
          if (completer != null) {
            completer.setException(cause);
          }
          return;
        }
        // resultFuture is written before isCancelled is checked, while cancel() cancels the
        // delegate before reading resultFuture, so a racing cancel is seen by at least one side
        // and output does not keep running.
        ObservableFuture output = this.function.apply(value);
        this.resultFuture = output;
        if (this.delegate.isCancelled()) {
          // The flag stored by cancel() is taken from cancelQueue, so output is cancelled with the
          // same mayInterrupt choice.
          output.cancel(((Boolean) takeUninterruptibly(this.cancelQueue)).booleanValue());
          this.resultFuture = null;
          return;
        }
        output.addListener(new CallbackRunnable(this, 2, output), FutureSupport.directExecutor());
      } catch (UndeclaredThrowableException e) {
        Throwable cause = e.getCause();
        ResultCompleter completer = this.completer;
        if (completer != null) {
          completer.setException(cause);
        }
      } catch (Error e) {
        ResultCompleter completer = this.completer;
        if (completer != null) {
          completer.setException(e);
        }
      } catch (Exception e) {
        ResultCompleter completer = this.completer;
        if (completer != null) {
          completer.setException(e);
        }
      }
    } finally {
      this.function = null;
      this.inputFuture = null;
      this.doneLatch.countDown();
    }
  }
}
