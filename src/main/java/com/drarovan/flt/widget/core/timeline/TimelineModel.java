package com.drarovan.flt.widget.core.timeline;

/**
 * The timeline model the program creates and copies: the concrete class of
 * {@link AbstractTimelineModel}.
 */
public class TimelineModel extends AbstractTimelineModel implements CompositeValue, Parameter, Scalar, Struct, RecordValue,
	ValueEventSequenceWidget, Entity
{
	public TimelineModel()
	{
	}
}
