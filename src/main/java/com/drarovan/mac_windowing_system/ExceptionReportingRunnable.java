/*
 * Wraps a task so that any throwable is logged and reported as fatal to the display's error
 * handler, then rethrown to whoever runs it.
 */
package com.drarovan.mac_windowing_system;

class ExceptionReportingRunnable implements Runnable {

    final Runnable task;
    final CocoaDisplay display;

    ExceptionReportingRunnable(final CocoaDisplay display, final Runnable task) {
        this.display = display;
        this.task = task;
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
    }
}
