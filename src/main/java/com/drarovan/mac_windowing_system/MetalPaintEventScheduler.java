/*
 * Display attachment that runs a native paint scheduler and lets a caller block until a requested
 * paint event has been processed. start and stop toggle the running flag and the native scheduler
 * handle. The private enter and exit handlers record the current run loop and forward to the
 * subclass hooks. requestPaint queues a PaintRequest and waits on paintPermits, which
 * processPaintEvent releases after the superclass has handled the event.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.windowing_system.DisplayAttachment;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Asserts;
import unnamed.Disposable;
import unnamed.EventTask;
import unnamed.PaintEvent;

public abstract class MetalPaintEventScheduler extends DisplayAttachment implements Disposable {

    private long scheduler;
    private AtomicBoolean running = new AtomicBoolean(false);
    private long runLoopHandle;
    private long runLoopId;

    /**
     * Starts with zero permits, so each requestPaint blocks until processPaintEvent releases one.
     */
    private final Semaphore paintPermits = new Semaphore(0);

    /**
     * Last timingOffset passed to requestPaint; -1 until the first request.
     */
    private double frameInterval = -1;

    public MetalPaintEventScheduler(CocoaDisplay display) {
        super(display);
        assert Asserts.expect(display.isMetalScheduling());
    }

    @Override
    public void dispose() {
        // Any leftover permits are drained; none are expected, because each release should already
        // have been consumed by a waiting requestPaint.
        final int availablePermits = paintPermits.drainPermits();
        assert Asserts.expect(availablePermits == 0);
        if (running.get()) {
            stop();
        }
    }

    /**
     * Start the scheduler.
     */
    public void start() {
        final boolean isRunning = running.get();
        assert Asserts.expect(!isRunning);
        if (isRunning) {
            return;
        }
        running.set(true);
        // The old handle, 0 on the first start, is passed to the native start, and the returned
        // handle replaces it.
        scheduler = startScheduler(scheduler);
        assert Asserts.expect(scheduler != 0);
    }

    /**
     * Stop the scheduler.
     */
    public void stop() {
        assert Asserts.expect(scheduler != 0);
        assert Asserts.expect(runLoopHandle != 0);
        if (!running.get()) {
            return;
        }
        running.set(false);
        if (scheduler != 0) {
            stopScheduler(scheduler);
            scheduler = 0;
        }
        // The run-loop fields are reset; the enter handler sets them again.
        runLoopHandle = runLoopId = 0;
    }

    /**
     * Requests a repaint and blocks until the resulting paint event has been processed.
     */
    public void requestPaint(CocoaTopLevelWindowHandle window,
                             double targetTime, double timingOffset, long nextFrameOffset) {
        // Does nothing while stopped or while a paint is already pending, so no second request is
        // queued on top of a pending one.
        if (running.get() && !isPaintPending()) {
            try {
                scheduleTask((EventTask) new PaintRequest(this, targetTime, timingOffset, nextFrameOffset));
                frameInterval = timingOffset;
                // An interrupt ends the wait without a permit, and the method simply returns.
                paintPermits.acquire();
            } catch (InterruptedException e) {
                // Doesn't require any action
            }
        }
    }

    @Override
    public void processPaintEvent(PaintEvent task) {
        super.processPaintEvent(task);
        paintPermits.release();
    }

    private native long startScheduler(long handle);

    private native void stopScheduler(long handle);

    protected abstract void onRunLoopEnter(long runLoopHandle, long runLoopId);

    protected abstract void onRunLoopExit(long runloopHandle, long runloopId);

    private void handleEnterRunLoop(long runLoopHandle, long runLoopId) {
        this.runLoopHandle = runLoopHandle;
        this.runLoopId = runLoopId;
        onRunLoopEnter(runLoopHandle, runLoopId);
    }

    private void handleExitRunLoop(long runLoopHandle, long runLoopId) {
        this.runLoopHandle = runLoopHandle;
        this.runLoopId = runLoopId;
        onRunLoopExit(runLoopHandle, runLoopId);
    }
}
