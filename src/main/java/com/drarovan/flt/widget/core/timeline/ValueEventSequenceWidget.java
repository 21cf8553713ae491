package com.drarovan.flt.widget.core.timeline;

/**
 * A sequence of value events as a widget; the timeline models that copy themselves as one
 * implement it.
 */
public interface ValueEventSequenceWidget
{
}
