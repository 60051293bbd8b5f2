package app.future;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import app.callbacks.PropagatingCallback;
import app.common.SwitchingTask;
import app.completer.CompleterFuture;
import app.completer.ResultCompleter;
import app.concurrent.ObservableFuture;
import app.executor.DirectExecutor;
import app.listeners.CancellationRunnable;
import app.plugin2.CallbackRunnable;
import app.support.FutureSupport;
import app.util.Checks;
import app.util.IndexedFunction;

/**
 * Utility methods for futures.
 */
public abstract class Futures
{
	public static final IndexedFunction transformFunction = new IndexedFunction(7);

	public static void addCallback(ObservableFuture fut, FutureCallback cb, Executor exec)
	{
		fut.addListener(new CallbackRunnable(fut, cb, 3), exec);
	}

	/**
	 * fut's outcome goes to completer. Cancellation linking only happens when propagateCancellation
	 * is set and completer has a cancellationFuture.
	 */
	public static void addCallbackWithOptions(boolean propagateCancellation, ObservableFuture fut, ResultCompleter completer, DirectExecutor directExec)
	{
		IndexedFunction function = Futures.transformFunction;
		Objects.requireNonNull(fut);
		Objects.requireNonNull(completer);
		Objects.requireNonNull(directExec);
		addCallback(fut, new PropagatingCallback(completer, 21, function), directExec);

		if (propagateCancellation)
		{
			// Listens on the completer's cancellation future, if there is one
			CancellationRunnable cancelTask = new CancellationRunnable(5, fut);
			DirectExecutor executor = FutureSupport.directExecutor();
			CompleterFuture cancellationFuture = completer.cancellationFuture;
			if (cancellationFuture != null)
			{
				cancellationFuture.addListener(cancelTask, executor);
			}
		}
	}

	/** Returns a future whose result comes from applying the given {@code AsyncFunction} to the result of the given future. */
	public static TransformFuture transform(ObservableFuture fut, AsyncFunction func, Executor exec)
	{
		// Because the result is fut's listener, func runs on exec only after fut is done.
		TransformFuture result = new TransformFuture(func, fut);
		fut.addListener(result, exec);
		return result;
	}

	public static ObservableFuture nonCancellationPropagating(ObservableFuture delegate)
	{
		Objects.requireNonNull(delegate);
		// An already finished future is returned as it is.
		if (delegate.isDone()) return delegate;

		return FutureSupport.getFuture(new SwitchingTask(8, delegate));
	}

	/**
	 * Keeps retrying get through interrupts. The finally block restores the interrupt flag on
	 * success and on failure alike.
	 */
	public static Object getUninterruptibly(Future fut)
	{
		boolean interrupted = false;

		try
		{
			while (true)
			{
				try { return fut.get(); }
				catch (InterruptedException e) { interrupted = true; }
			}
		}
		catch (ExecutionException e)
		{
			// Rethrown without being declared; callers catch it explicitly
			throw Futures.<RuntimeException>rethrow(e);
		}
		finally
		{
			if (interrupted) Thread.currentThread().interrupt();
		}
	}

	/**
	 * Returns an already completed future holding the given result; null results share one instance.
	 */
	public static SuccessfulFuture immediateFuture(Object r)
	{
		// Every null result maps to the same shared instance.
		if (r == null) return SuccessfulFuture.NULL_RESULT;
		else return new SuccessfulFuture(r);
	}

	/**
	 * Returns the result of the given future, which has to be done already.
	 */
	public static Object getDone(Future fut)
	{
		// Rejects futures that are not done, so the uninterruptible get below never blocks.
		Checks.checkState("Future was expected to be done, " + fut, fut.isDone());
		return Futures.getUninterruptibly(fut);
	}

	/**
	 * The unchecked cast to T lets a checked throwable pass undeclared. The RuntimeException
	 * return type lets callers write "throw rethrow(e)".
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
