package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor as the kind of a scrollable view gives it.
 */
public interface ScrollableViewClass
{
}
