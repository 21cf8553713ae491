package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline host as the content level knows it.
 */
public interface ContentView
{
}
