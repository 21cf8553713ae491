package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor as the kind of a timeline model gives it at the timeline level.
 */
public interface TimelineType
{
}
