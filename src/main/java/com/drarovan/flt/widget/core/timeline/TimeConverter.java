package com.drarovan.flt.widget.core.timeline;

/**
 * Converts timeline times to x positions.
 */
public interface TimeConverter
{
    /** The x position of the time, in beats. */
    double toPosition(double time);
}
