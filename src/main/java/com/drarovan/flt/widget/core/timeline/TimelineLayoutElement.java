package com.drarovan.flt.widget.core.timeline;

/**
 * An object that the timeline lays out, as the timeline sees it.
 */
public interface TimelineLayoutElement extends LayoutElement
{
}
