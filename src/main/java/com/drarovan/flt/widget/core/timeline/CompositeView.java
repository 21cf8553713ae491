package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline host as the level of views made of views knows it.
 */
public interface CompositeView
{
}
