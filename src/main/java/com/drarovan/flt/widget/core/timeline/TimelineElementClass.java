package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor as the kind of a timeline element gives it.
 */
public interface TimelineElementClass
{
}
