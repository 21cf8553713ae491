package com.drarovan.flt.widget.core.timeline;

/**
 * An editor that lays its items out along a timeline.
 */
public interface TimelineEditor
{
    /** How the editor converts times to x positions. */
    TimeConverter getTimeConverter();
}
