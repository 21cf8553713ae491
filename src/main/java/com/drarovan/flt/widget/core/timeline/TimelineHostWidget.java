package com.drarovan.flt.widget.core.timeline;

/**
 * The timeline host panel, as its descriptor creates it.
 */
public class TimelineHostWidget extends TimelineHostBase implements TimelineView, ScrollableView, ZoomableView,
	ContentView, CompositeView, ViewContainer
{
	public TimelineHostWidget()
	{
	}

	/**
	 * One settings object per widget, created with it and never replaced.
	 */
	private final TimelineViewSettings viewSettings = new TimelineViewSettings();

	@Override
	public TimelineViewSettings getSettings()
	{
		return viewSettings;
	}
}
