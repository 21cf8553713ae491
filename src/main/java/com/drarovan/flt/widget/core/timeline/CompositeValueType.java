package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor seen as the type of composite values.
 */
public interface CompositeValueType
{
}
