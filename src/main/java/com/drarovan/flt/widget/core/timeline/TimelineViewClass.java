package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor as the kind of a timeline view gives it.
 */
public interface TimelineViewClass
{
}
