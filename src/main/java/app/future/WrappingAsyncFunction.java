/*
 * Adapts a ValueFunction to AsyncFunction by applying it at once and returning the value in an
 * already completed future.
 */
package app.future;

import app.concurrent.ObservableFuture;
import app.function.ValueFunction;

public final class WrappingAsyncFunction implements AsyncFunction
{
	public final ValueFunction function;

	public WrappingAsyncFunction(ValueFunction function)
	{
		this.function = function;
	}

	@Override
	public final ObservableFuture apply(Object input)
	{
		return Futures.immediateFuture(this.function.apply(input));
	}
}
