package com.drarovan.windowing_system;

import java.util.concurrent.CountDownLatch;

import unnamed.DisplayEvent;

/**
 * Runs a runnable on the event dispatch thread for {@link Display#runAndWait(Runnable)} and then releases the waiting thread, also when
 * the runnable fails; a failure goes to the display's error handler.
 */
class LatchedRunnable extends DisplayEvent {
    private final Display display;
    private final Runnable runnable;
    private final CountDownLatch latch;

    LatchedRunnable(final Display display, final Runnable runnable, final CountDownLatch latch) {
        this.display = display;
        this.runnable = runnable;
        this.latch = latch;
    }

    @Override
    public void dispatch() {
        try {
            runnable.run();
        } catch (final RuntimeException | Error e) {
            display.errorHandler.onError(e);
        } finally {
            // The countdown runs in finally, so the thread in runAndWait is released even when the
            // runnable throws.
            latch.countDown();
        }
    }

    @Override
    public String toString() {
        return "LatchedRunnable[" + runnable + "]";
    }
}
