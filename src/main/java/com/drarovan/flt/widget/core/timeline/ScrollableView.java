package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline host as the scrolling level knows it.
 */
public interface ScrollableView
{
}
