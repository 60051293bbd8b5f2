/*
 * Builds an already done future holding "greeting=Hello, futures", maps its text through
 * StringSearchKt.substringAfter with "=" on the direct executor, and prints the mapped value. The
 * cast to String is needed because the function receives a plain Object.
 */
import app.concurrent.ObservableFuture;
import app.future.Futures;
import app.future.WrappingAsyncFunction;
import app.support.FutureSupport;
import app.text.StringSearchKt;

/**
 * Transforms a future's text with the string helpers and prints the result.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        ObservableFuture input = Futures.immediateFuture("greeting=Hello, futures");
        ObservableFuture result = Futures.transform(input,
                new WrappingAsyncFunction(text -> StringSearchKt.substringAfter((String) text, "=")),
                FutureSupport.directExecutor());
        System.out.println(result.get());
    }
}
