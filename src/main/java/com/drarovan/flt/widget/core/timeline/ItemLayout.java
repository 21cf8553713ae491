package com.drarovan.flt.widget.core.timeline;

/**
 * The layout of timeline items that owns an item filter.
 */
interface ItemLayout
{
}
