package com.drarovan.flt.widget.core.timeline;

/**
 * The timeline element that owns an item filter.
 */
interface TimelineItemHost
{
}
