/*
 * Already finished future holding a failure, whose get() throws an ExecutionException wrapping the
 * stored cause.
 */
package app.future;

import java.util.concurrent.ExecutionException;

public class FailedFuture extends ImmediateFuture
{
	public final Throwable cause;

	public FailedFuture(Exception cause) { this.cause = cause; }

	@Override
	public final Object get() throws ExecutionException
	{
		throw new ExecutionException(cause);
	}

	@Override
	public final String toString()
	{
		return super.toString() + "[status=FAILURE, cause=[" + cause + "]]";
	}
}
