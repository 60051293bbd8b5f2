/*
 * Already finished future holding a fixed result that get() returns at once;
 * Futures.immediateFuture hands out NULL_RESULT for every null.
 */
package app.future;

public final class SuccessfulFuture extends ImmediateFuture
{
	public static final SuccessfulFuture NULL_RESULT = new SuccessfulFuture(null);

	public final Object result;

	public SuccessfulFuture(Object result) { this.result = result; }

	@Override
	public final Object get() { return result; }

	@Override
	public final String toString()
	{
		return super.toString() + "[status=SUCCESS, result=[" + result + "]]";
	}
}
