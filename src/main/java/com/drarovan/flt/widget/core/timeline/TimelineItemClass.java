package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor as the kind of a timeline item gives it.
 */
public interface TimelineItemClass
{
}
