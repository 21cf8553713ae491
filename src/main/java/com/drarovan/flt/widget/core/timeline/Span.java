package com.drarovan.flt.widget.core.timeline;

/**
 * Node base of the timeline spans: markers that cover a stretch of the timeline.
 */
public abstract class Span extends Marker
{
	protected Span()
	{
	}

	/**
	 * The descriptor of the node's kind, at this level.
	 */
	public SpanType getSpanType()
	{
		return (SpanType) getParameterSource();
	}

	public Span copySpan()
	{
		// copyNode must return a Span here, or the cast throws ClassCastException.
		return (Span) copyNode();
	}
}
