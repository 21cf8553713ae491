package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor as the kind of a timeline component gives it.
 */
public interface TimelineComponentClass
{
}
