/*
 * Stand-in for the IDE's org.openide.util.RequestProcessor, written for this project so that the
 * plug-in runs outside the IDE. It holds only the members the plug-in calls.
 */
package org.openide.util;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs posted tasks on daemon threads, at most <code>throughput</code> at a time. Tasks posted with
 * the same delay start in posting order.
 */
public class RequestProcessor {

    private final ScheduledThreadPoolExecutor executor;

    public RequestProcessor(final String name, int throughput) {
        executor = new ScheduledThreadPoolExecutor(throughput, r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        });
    }

    /**
     * Runs the task after delayMillis, at the given thread priority.
     */
    public void post(final Runnable task, int delayMillis, final int priority) {
        executor.schedule(() -> {
            Thread.currentThread().setPriority(priority);
            task.run();
        }, delayMillis, TimeUnit.MILLISECONDS);
    }
}
