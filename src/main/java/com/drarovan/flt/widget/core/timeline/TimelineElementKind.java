package com.drarovan.flt.widget.core.timeline;

/**
 * The kind of the timeline elements, as their owner gives it: their descriptor.
 */
public interface TimelineElementKind
{
}
