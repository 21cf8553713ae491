package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor as the kind of a zoomable view gives it.
 */
public interface ZoomableViewClass
{
}
