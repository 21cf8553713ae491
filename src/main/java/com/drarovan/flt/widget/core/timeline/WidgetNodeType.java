package com.drarovan.flt.widget.core.timeline;

/**
 * A descriptor as the kind of a widget node of the timeline gives it.
 */
public interface WidgetNodeType extends PanelNodeType
{
}
