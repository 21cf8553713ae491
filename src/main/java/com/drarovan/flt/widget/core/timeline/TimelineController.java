package com.drarovan.flt.widget.core.timeline;

/**
 * The controller that owns the interactions on a timeline's elements.
 */
public interface TimelineController
{
}
