package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline host as the view level knows it.
 */
public interface TimelineView
{
	/** The settings the view paints its items with. */
	TimelineViewSettings getSettings();
}
