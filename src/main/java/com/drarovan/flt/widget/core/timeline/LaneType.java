package com.drarovan.flt.widget.core.timeline;

/**
 * Descriptor of the timeline lanes: the one instance that every AbstractTimelineLane gives as its
 * type, creating TimelineLaneCopy lanes.
 */
public class LaneType extends LaneBaseType
{
	public static final LaneType INSTANCE = new LaneType();

	/**
	 * Private, so INSTANCE is the only lane type.
	 */
	private LaneType()
	{
		super("timeline_lane", 0);
	}

	@Override
	public Class getElementClass()
	{
		// Lanes of this type are created as TimelineLaneCopy.
		return TimelineLaneCopy.class;
	}
}
