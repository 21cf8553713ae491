package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor as the kind of a timeline widget gives it.
 */
public interface TimelineWidgetType extends WidgetNodeType
{
}
