/*
 * Scheduler that drives repaints of one top-level window from a native display link bound to a run
 * loop. The link is created and started when the scheduler enters a run loop, then stopped,
 * destroyed and zeroed when it exits, so one link exists per enter/exit pair. It requires a
 * display that uses Metal scheduling.
 */
package com.drarovan.mac_windowing_system;

import unnamed.Asserts;

public final class MetalDisplayLink extends MetalPaintEventScheduler {

    private final CocoaTopLevelWindowHandle handle;

    private long displayLink;

    public MetalDisplayLink(CocoaTopLevelWindowHandle handle) {
        super(handle.getCocoaDisplay());
        assert Asserts.expect(handle != null);
        assert Asserts.expect(handle.getCocoaDisplay().isMetalScheduling());
        this.handle = handle;
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    protected void onRunLoopEnter(long runLoopHandle, long runLoopId) {
        assert Asserts.expect(displayLink == 0);
        assert Asserts.expect(runLoopHandle != 0);
        assert Asserts.expect(runLoopId != 0);
        // The four rates go to the native link as its minimum, maximum boosted, preferred and
        // booster values, together with the window's layer and view.
        this.displayLink = createDisplayLink(handle.getNativeLayer(), handle.getNativeViewAddress(),
                30f, 120f, 60f, 1f);
        assert Asserts.expect(displayLink != 0);
        startDisplayLink(displayLink, runLoopHandle, runLoopId);
    }

    @Override
    protected void onRunLoopExit(long runloopHandle, long runloopId) {
        assert Asserts.expect(displayLink != 0);
        assert Asserts.expect(runloopHandle != 0);
        assert Asserts.expect(runloopId != 0);
        stopDisplayLink(displayLink, runloopHandle, runloopId);
        destroyDisplayLink(displayLink);
        // Zeroed so the assertion in the next onRunLoopEnter holds.
        displayLink = 0;
    }

    private native long createDisplayLink(long layer, long view, float minimum, float maximumBoosted,
                                          float preferred, float booster);

    private native void destroyDisplayLink(long displayLink);

    private native void startDisplayLink(long displayLink, long runLoopHandle, long runLoopId);

    private native void stopDisplayLink(long displayLink, long runLoopHandle, long runLoopId);

}
