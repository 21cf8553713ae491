/*
 * Runs a task and then releases a semaphore so a waiting thread can continue. A throwable is
 * logged, reported as fatal to the display's error handler and rethrown.
 */
package com.drarovan.mac_windowing_system;

import java.util.concurrent.Semaphore;

class SemaphoreReleasingRunnable implements Runnable {

    final Runnable task;
    final Semaphore done;
    final CocoaDisplay display;

    SemaphoreReleasingRunnable(final CocoaDisplay display, final Runnable task, Semaphore done) {
        this.display = display;
        this.task = task;
        this.done = done;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable e) {
            CocoaWindowingSystem.log.error(e);
            this.display.errorHandler.onFatalError(e);
            throw e;
        }
        // Reached only on a normal return, so after a throwable the semaphore gets no permit.
        done.release();
    }
}
