package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline host as the level of view containers knows it.
 */
public interface ViewContainer
{
}
