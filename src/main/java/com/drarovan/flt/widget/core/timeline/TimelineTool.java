package com.drarovan.flt.widget.core.timeline;

/**
 * The tool a pointer gesture on the timeline is made with.
 */
public enum TimelineTool
{
    /**
     * A gesture is made with one of these five; there is no value for none.
     */
    POINTER,
    PENCIL,
    ERASER,
    KNIFE,
    TIME_SELECTION
}
