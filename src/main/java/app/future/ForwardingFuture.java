/*
 * Wraps an ObservableFuture and passes listener registration, cancellation, status queries and
 * both get() forms straight to it, with the delegate fixed once construction ends.
 */
package app.future;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.completer.ResultCompleter;
import app.concurrent.ObservableFuture;
import app.plugin.MapMarkerHandler;
import app.support.FutureSupport;

/**
 * Future that hands every call to delegate. When completer is set, TransformFuture reports failures
 * through it.
 */
public class ForwardingFuture implements ObservableFuture
{
	public final ObservableFuture delegate;
	public ResultCompleter completer;

	/**
	 * Returns fut itself when it already is a ForwardingFuture, so wrapping twice does not stack
	 * layers.
	 */
	public static ForwardingFuture wrap(ObservableFuture fut)
	{
		return fut instanceof ForwardingFuture ? (ForwardingFuture) fut : new ForwardingFuture(fut);
	}

	/**
	 * The delegate comes from FutureSupport.getFuture, given a MapMarkerHandler built on this
	 * instance; TransformFuture reaches this constructor through its implicit super() call.
	 */
	public ForwardingFuture()
	{
		delegate = FutureSupport.getFuture(new MapMarkerHandler(this));
	}

	public ForwardingFuture(ObservableFuture delegate)
	{
		// A null delegate fails here at construction instead of at the first forwarded call.
		if (delegate == null) throw new NullPointerException();
		this.delegate = delegate;
	}

	@Override
	public final void addListener(Runnable listener, Executor exec)
	{
		delegate.addListener(listener, exec);
	}

	/**
	 * cancel and both get methods are not final, so TransformFuture can override them while the
	 * remaining methods stay pure forwarding.
	 */
	@Override
	public boolean cancel(boolean mayInterruptIfRunning)
	{
		return delegate.cancel(mayInterruptIfRunning);
	}

	@Override
	public final boolean isCancelled()
	{
		return delegate.isCancelled();
	}

	@Override
	public final boolean isDone()
	{
		return delegate.isDone();
	}

	@Override
	public Object get() throws InterruptedException, ExecutionException
	{
		return delegate.get();
	}

	@Override
	public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException
	{
		return delegate.get(timeout, unit);
	}
}
