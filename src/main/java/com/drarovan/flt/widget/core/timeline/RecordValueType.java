package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor seen as the type of record values.
 */
public interface RecordValueType
{
}
