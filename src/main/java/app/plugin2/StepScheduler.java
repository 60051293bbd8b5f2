package app.plugin2;

import android.os.Handler;

import java.util.List;

/**
 * The handler that runs menu steps, and the steps in their order.
 */
public final class StepScheduler {
    public final Handler handler;
    public final List steps;

    public StepScheduler(Handler handler, List steps) {
        this.handler = handler;
        this.steps = steps;
    }
}
