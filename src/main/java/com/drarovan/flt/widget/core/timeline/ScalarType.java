package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor seen as the type of scalar values.
 */
public interface ScalarType
{
}
