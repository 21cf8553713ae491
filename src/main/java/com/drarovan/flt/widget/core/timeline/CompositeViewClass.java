package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor as the kind of a composite view gives it.
 */
public interface CompositeViewClass
{
}
