package com.drarovan.flt.widget.core.timeline;

/**
 * Descriptor of the timeline events: the one instance that every AbstractTimelineEvent gives as
 * its type, creating TimelineEvent nodes.
 */
public class TimelineEventType extends EventBaseType
{
	/**
	 * The single descriptor; its private constructor allows no other instance.
	 */
	public static final TimelineEventType INSTANCE = new TimelineEventType();

	private TimelineEventType()
	{
		super("timeline_event", 0);
	}

	@Override
	public Class getElementClass()
	{
		return TimelineEvent.class;
	}
}
