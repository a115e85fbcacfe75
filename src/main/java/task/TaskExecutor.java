/*
 * The one background executor the SDK uses for file, hash and network work. Its threads are
 * daemons, so they never keep a host process alive on their own.
 */
package task;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    public static final Executor executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "sud-task");
        thread.setDaemon(true);
        return thread;
    });
}
