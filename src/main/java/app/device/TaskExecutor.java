/*
 * Runs tasks one at a time, in the order they are submitted, on one background thread that every
 * caller reaches through the single static instance.
 */
package app.device;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's one background worker: tasks run in the order given. */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "amap-task");
        // A daemon thread does not keep the process alive, so queued tasks may never run if the
        // app exits.
        thread.setDaemon(true);
        return thread;
    });

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
