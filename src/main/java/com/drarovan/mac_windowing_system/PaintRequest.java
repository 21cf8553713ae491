package com.drarovan.mac_windowing_system;

import unnamed.PaintEvent;

/**
 * A paint asked for by a display link frame: the frame's target time, the timing offset and the offset to the next frame.
 */
class PaintRequest extends PaintEvent {
    final double targetTime;
    final double timingOffset;
    final long nextFrameOffset;

    /**
     * The request goes through PaintEvent to the scheduler that raised it; its three timing values
     * are fixed once built.
     */
    PaintRequest(final MetalPaintEventScheduler scheduler, final double targetTime, final double timingOffset, final long nextFrameOffset) {
        super(scheduler);
        this.targetTime = targetTime;
        this.timingOffset = timingOffset;
        this.nextFrameOffset = nextFrameOffset;
    }
}
