package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;

/**
 * Descriptor of the boolean parameters of the timeline ({@link ObservableBooleanBase}): the one
 * instance they give as their type at each level, with the key of their value, which creates them
 * as {@link ObservableBooleanParameter}.
 */
public class ObservableBooleanType extends ValueEventSequenceWidgetType implements ScalarType, StructType, RecordValueType,
	EntityType
{
	/**
	 * The shared descriptor; the constructor is protected, so subclasses can still make instances
	 * of their own.
	 */
	public static final ObservableBooleanType INSTANCE = new ObservableBooleanType("timeline_boolean_parameter", 0);

	protected ObservableBooleanType(final String name, final int id)
	{
		super(name, id);
	}

	public DescriptorKey getValueProperty()
	{
		return key("value");
	}

	/**
	 * Model class, instance class and created instance all name ObservableBooleanParameter and
	 * have to be changed together.
	 */
	@Override
	public Class getModelClass()
	{
		return ObservableBooleanParameter.class;
	}

	@Override
	public Class getInstanceClass()
	{
		return ObservableBooleanParameter.class;
	}

	@Override
	protected AbstractNode createInstance()
	{
		return new ObservableBooleanParameter();
	}
}
