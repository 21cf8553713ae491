package com.drarovan.flt.widget.core.timeline;

/**
 * The panel of the timeline's settings, which labels its values through a LabelWidgetFactory.
 */
interface TimelineSettingsPanel
{
}
