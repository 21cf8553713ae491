package com.drarovan.flt.widget.core.timeline;

/**
 * Node base of the timeline track groups.
 */
public abstract class TimelineTrackGroupBase extends GroupEntry
{
	protected TimelineTrackGroupBase()
	{
	}

	/**
	 * The descriptor of the node's kind, at this level.
	 */
	public TrackGroupBaseType asTrackGroupBaseType()
	{
		// Throws ClassCastException if the parameter source is not a TrackGroupBaseType.
		return (TrackGroupBaseType) getParameterSource();
	}

	public TimelineTrackGroupBase asTrackGroupBase()
	{
		return (TimelineTrackGroupBase) copyNode();
	}
}
