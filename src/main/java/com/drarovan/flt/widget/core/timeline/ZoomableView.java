package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline host as the zoom level knows it.
 */
public interface ZoomableView
{
}
