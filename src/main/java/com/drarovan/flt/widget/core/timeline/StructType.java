package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor seen as the type of structured values.
 */
public interface StructType
{
}
