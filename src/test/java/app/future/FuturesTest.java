/*
 * Exercises the Futures helpers against CompleterFuture inputs that each test completes by hand,
 * so every check can look at a derived future before and after its source settles. All transforms
 * and callbacks are given FutureSupport.directExecutor(), and the assertions placed right after
 * each setResult or setException expect the dependent work to have already run. The tests cover
 * immediate and failed futures, transform chaining, callback delivery, cancellation links in both
 * directions, a view that does not pass cancellation on, and the blocking getters.
 */
package app.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.completer.CompleterFuture;
import app.completer.ResultCompleter;
import app.concurrent.ObservableFuture;
import app.support.FutureSupport;
import app.text.StringSearchKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

public class FuturesTest {
    /**
     * One shared failure cause; assertions use assertSame on it to prove that the exact exception
     * object reaches the derived future.
     */
    private final IOException boom = new IOException("boom");
    /**
     * Async step that appends "!", so an input of "a" comes out as "a!" and shows that the
     * function really ran.
     */
    private final AsyncFunction exclaim = value -> Futures.immediateFuture(value + "!");

    @Test
    public void immediateAndFailedFutures() throws Exception {
        // A null value must yield the shared NULL_RESULT instance, which is why identity is
        // checked here rather than equality.
        assertSame(SuccessfulFuture.NULL_RESULT, Futures.immediateFuture(null));
        assertEquals("x", Futures.immediateFuture("x").get(1, TimeUnit.SECONDS));
        FailedFuture failed = new FailedFuture(boom);
        assertTrue(failed.isDone());
        // get() on a failed future wraps the stored cause in ExecutionException, and getCause must
        // be that same boom instance.
        assertSame(boom, assertThrows(ExecutionException.class, failed::get).getCause());
    }

    @Test
    public void transformAppliesTheFunction() throws Exception {
        CompleterFuture input = new CompleterFuture();
        TransformFuture result = Futures.transform(input, exclaim, FutureSupport.directExecutor());
        // While the input is still pending the transform cannot be done, so a 10 ms timed get must
        // time out.
        assertThrows(TimeoutException.class, () -> result.get(10, TimeUnit.MILLISECONDS));
        input.setResult("a");
        assertEquals("a!", result.get());
        // WrappingAsyncFunction adapts a plain function; substringAfter("k=v", "=") yields "v".
        TransformFuture wrapped = Futures.transform(Futures.immediateFuture("k=v"),
                new WrappingAsyncFunction(text -> StringSearchKt.substringAfter((String) text, "=")), FutureSupport.directExecutor());
        assertEquals("v", wrapped.get(1, TimeUnit.SECONDS));
    }

    @Test
    public void transformPassesFailureAndCancellation() {
        CompleterFuture failing = new CompleterFuture();
        TransformFuture failed = Futures.transform(failing, exclaim, FutureSupport.directExecutor());
        // The failure arrives after the transform is attached and must still surface from the
        // transform's get as the same cause.
        failing.setException(boom);
        assertSame(boom, assertThrows(ExecutionException.class, failed::get).getCause());

        CompleterFuture input = new CompleterFuture();
        TransformFuture cancelled = Futures.transform(input, exclaim, FutureSupport.directExecutor());
        // Forward link: cancelling the derived future also cancels its input.
        assertTrue(cancelled.cancel(false));
        assertTrue(input.isCancelled());

        CompleterFuture cancelledInput = new CompleterFuture();
        TransformFuture follower = Futures.transform(cancelledInput, exclaim, FutureSupport.directExecutor());
        // Reverse link: cancelling the input cancels the follower.
        cancelledInput.cancel(false);
        assertTrue(follower.isCancelled());

        CompleterFuture output = new CompleterFuture();
        // The function returns the pending output future, so once the immediate "a" is consumed
        // the transform waits on output, and cancelling outer must reach that inner future as
        // well.
        TransformFuture outer = Futures.transform(Futures.immediateFuture("a"), value -> output, FutureSupport.directExecutor());
        assertTrue(outer.cancel(true));
        assertTrue(output.isCancelled());
    }

    @Test
    public void addCallbackDeliversOutcome() {
        List seen = new ArrayList();
        // Records whichever outcome arrives, so the order in seen reflects delivery order: success
        // 1, then failure boom.
        FutureCallback recorder = new FutureCallback() {
            public void onSuccess(Object result) { seen.add(result); }
            public void onFailure(Throwable t) { seen.add(t); }
        };
        CompleterFuture ok = new CompleterFuture();
        Futures.addCallback(ok, recorder, FutureSupport.directExecutor());
        ok.setResult(1);
        // A callback that is added to an already failed future still fires.
        Futures.addCallback(new FailedFuture(boom), recorder, FutureSupport.directExecutor());
        assertEquals(Arrays.asList(1, boom), seen);
    }

    @Test
    public void addCallbackWithOptionsCompletesAndPropagatesCancellation() throws Exception {
        CompleterFuture source = new CompleterFuture();
        ResultCompleter completer = new ResultCompleter();
        // With true, the completer's future is linked to source; the value 5 flows into
        // completer.future.
        Futures.addCallbackWithOptions(true, source, completer, FutureSupport.directExecutor());
        source.setResult(5);
        assertEquals(5, completer.future.get());

        CompleterFuture linked = new CompleterFuture();
        ResultCompleter linkedCompleter = new ResultCompleter();
        Futures.addCallbackWithOptions(true, linked, linkedCompleter, FutureSupport.directExecutor());
        // Cancelling the linked completer's future cancels its source.
        linkedCompleter.future.cancel(false);
        assertTrue(linked.isCancelled());

        CompleterFuture unlinked = new CompleterFuture();
        ResultCompleter unlinkedCompleter = new ResultCompleter();
        // With false, cancelling the completer's future leaves the source running.
        Futures.addCallbackWithOptions(false, unlinked, unlinkedCompleter, FutureSupport.directExecutor());
        unlinkedCompleter.future.cancel(false);
        assertFalse(unlinked.isCancelled());
        // A later failure of the source does not replace the completer's cancelled state.
        unlinked.setException(boom);
        assertTrue(unlinkedCompleter.future.isCancelled());
    }

    @Test
    public void nonCancellationPropagatingKeepsSourceRunning() throws Exception {
        CompleterFuture source = new CompleterFuture();
        ObservableFuture view = Futures.nonCancellationPropagating(source);
        // The view reports a successful cancel, yet the source stays uncancelled.
        assertTrue(view.cancel(true));
        assertFalse(source.isCancelled());
        CompleterFuture other = new CompleterFuture();
        ObservableFuture otherView = Futures.nonCancellationPropagating(other);
        other.setResult("x");
        assertEquals("x", otherView.get());
        SuccessfulFuture done = Futures.immediateFuture(1);
        // For an already completed future the same instance comes back instead of a wrapping view.
        assertSame(done, Futures.nonCancellationPropagating(done));
    }

    @Test
    public void getDoneAndGetUninterruptibly() {
        CompleterFuture future = new CompleterFuture();
        // getDone rejects a pending future with IllegalStateException instead of blocking.
        assertThrows(IllegalStateException.class, () -> Futures.getDone(future));
        future.setResult("v");
        assertEquals("v", Futures.getDone(future));
        // Setting the interrupt flag first shows that getUninterruptibly still returns the value;
        // Thread.interrupted() then proves the flag was left set, and it also clears the flag for
        // later tests.
        Thread.currentThread().interrupt();
        assertEquals("v", Futures.getUninterruptibly(future));
        assertTrue(Thread.interrupted());
    }
}
