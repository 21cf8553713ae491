/*
 * Lets a thread hand an input event to the event machinery and then block until that event's
 * processing ends. endProcessing releases a semaphore that starts with no permits, and
 * waitForProcessing acquires it, so the waiter resumes only after endProcessing has run for this
 * event. The wait is bracketed by the display's beginMainThreadTask and endMainThreadTask calls.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.util.concurrent.Semaphore;

import unnamed.Asserts;
import unnamed.ClickType;
import unnamed.ClipboardData;
import unnamed.Modifiers;
import unnamed.WindowInputEvent;

/**
 * An event whose caller can block until its processing has ended.
 */
class BlockingWindowProcessor extends WindowInputEvent {

    /**
     * Starts with zero permits, so acquire blocks until endProcessing releases one.
     */
    private final Semaphore processingDone = new Semaphore(0);

    public BlockingWindowProcessor(final TopLevelWindowHandle windowHandle, final long timestamp,
                                   final ClickType windowDetails,
                                   final boolean needsExclusiveExecution, final Modifiers ownerThreadId,
                                   final float mouseX, final float mouseY,
                                   final float screenX, final float screenY,
                                   final float deltaX, final float deltaY,
                                   final ClipboardData modifiers) {
        super(windowHandle, timestamp, windowDetails, needsExclusiveExecution, ownerThreadId,
                mouseX, mouseY, screenX, screenY, deltaX, deltaY, modifiers);
    }

    @Override
    public void dispatch() {
        super.dispatch();
    }

    @Override
    public void endProcessing() {
        super.endProcessing();
        // Released after the superclass has finished, so a woken waiter can read the result that
        // the assertion below expects.
        processingDone.release();
    }

    public void waitForProcessing() {
        CocoaDisplay display = (CocoaDisplay) getDisplay();
        display.beginMainThreadTask();
        try {
            // An interrupt is logged rather than rethrown, and execution still reaches
            // endMainThreadTask, so the begin/end pair stays balanced.
            processingDone.acquire();
        } catch (InterruptedException e) {
            Asserts.LOG.error(e);
        }
        display.endMainThreadTask();
        assert Asserts.expect(getResult() != null);
    }
}
