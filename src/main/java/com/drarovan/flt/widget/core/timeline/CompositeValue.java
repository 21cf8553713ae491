package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline model seen as a composite value; the runtime class of such copies implements it.
 */
public interface CompositeValue
{
}
