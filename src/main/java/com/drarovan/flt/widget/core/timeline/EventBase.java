package com.drarovan.flt.widget.core.timeline;

/**
 * Node base of the timeline events: spans that the timeline plays.
 */
public abstract class EventBase extends Span
{
	protected EventBase()
	{
	}

	/**
	 * The descriptor of the node's kind, at this level.
	 */
	public EventBaseType getEventBaseType()
	{
		// Throws ClassCastException when the parameter source is not an EventBaseType.
		return (EventBaseType) getParameterSource();
	}

	public EventBase copyEventBase()
	{
		// Returns a copy, not this node.
		return (EventBase) copyNode();
	}
}
