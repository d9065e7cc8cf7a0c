/*
 * Finishes the Activity after a period with no reported activity. Each onActivity call cancels the
 * pending task and schedules a FinishListener after INACTIVITY_DELAY_SECONDS (5 × 60 = 300 s) on a
 * single daemon scheduler thread. The constructor starts the first countdown, and shutdown cancels
 * the pending task and stops the executor.
 */
package com.quatato.tansscanmachine;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 不活动计时器，超过五分钟就关闭activity
 */
public final class InactivityTimer {

    private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;
    private final Activity activity;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(
            new DaemonThreadFactory());
    private ScheduledFuture<?> inactivityTask = null;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    /**
     * 活动了
     */
    public void onActivity() {
        cancel();
        inactivityTask = executor.schedule(new FinishListener(activity), INACTIVITY_DELAY_SECONDS,
                TimeUnit.SECONDS);
    }

    private void cancel() {
        if (inactivityTask != null) {
            // Passing true interrupts the task if it has already begun.
            inactivityTask.cancel(true);
            inactivityTask = null;
        }
    }

    public void shutdown() {
        cancel();
        executor.shutdown();
    }

    private static final class DaemonThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // Daemon threads do not keep the JVM alive at exit.
            thread.setDaemon(true);
            return thread;
        }
    }

}
