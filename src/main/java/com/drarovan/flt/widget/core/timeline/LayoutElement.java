package com.drarovan.flt.widget.core.timeline;

/**
 * An object that the timeline lays out, as its layout sees it.
 */
public interface LayoutElement
{
}
