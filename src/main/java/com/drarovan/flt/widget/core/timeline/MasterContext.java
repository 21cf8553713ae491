package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the timeline models ({@link AbstractTimelineModel}): the one instance that every
 * timeline model gives as its kind at each level, which creates them as {@link TimelineModel}.
 */
public class MasterContext extends ValueEventSequenceWidgetType implements ModelObjectType, CompositeValueType, ScalarType,
	StructType, RecordValueType, EntityType
{
	/**
	 * The one descriptor every timeline model gives as its kind, named timeline_model with id 0.
	 */
	public static final MasterContext INSTANCE = new MasterContext("timeline_model", 0);

	protected MasterContext(final String name, final int id)
	{
		super(name, id);
	}

	@Override
	public Class getModelClass()
	{
		return TimelineModel.class;
	}

	@Override
	public Class getInstanceClass()
	{
		return TimelineModel.class;
	}

	/**
	 * Each call makes a new TimelineModel, the class that getModelClass and getInstanceClass also
	 * report.
	 */
	@Override
	protected AbstractNode createInstance()
	{
		return new TimelineModel();
	}
}
