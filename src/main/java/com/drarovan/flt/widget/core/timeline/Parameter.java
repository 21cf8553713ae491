package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline model seen as a parameter; the runtime class of such copies implements it.
 */
public interface Parameter
{
}
