/*
 * Wraps a single-thread executor so that submitted tasks run one after another in submission
 * order.
 */
package app.fields;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs its tasks in order on one daemon thread.
 */
public final class TaskQueue implements Executor {
    /**
     * The thread is a daemon, so pending queue work never keeps the JVM from exiting; each thread
     * it makes is named TaskQueue.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "TaskQueue");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
