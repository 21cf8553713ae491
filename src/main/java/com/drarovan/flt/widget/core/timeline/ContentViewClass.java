package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor as the kind of a content view gives it.
 */
public interface ContentViewClass
{
}
