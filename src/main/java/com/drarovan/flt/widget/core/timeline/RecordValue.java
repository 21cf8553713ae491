package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline model seen as a record value; the runtime class of such copies implements it.
 */
public interface RecordValue
{
}
