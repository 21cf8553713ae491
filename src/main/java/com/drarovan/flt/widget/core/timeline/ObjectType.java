package com.drarovan.flt.widget.core.timeline;

/**
 * Descriptor of the timeline objects: the one instance that every AbstractTimelineObject gives as
 * its type; creates TimelineObjectCopy objects.
 */
public class ObjectType extends TimelineElementType
{
	/**
	 * The one descriptor; the private constructor allows no other instance.
	 */
	public static final ObjectType INSTANCE = new ObjectType();

	private ObjectType()
	{
		super("timeline_object", 0);
	}

	/**
	 * Elements of this type are TimelineObjectCopy.
	 */
	@Override
	public Class getElementClass()
	{
		return TimelineObjectCopy.class;
	}
}
