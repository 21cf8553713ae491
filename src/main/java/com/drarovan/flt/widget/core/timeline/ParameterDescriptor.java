package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.Context;
import unnamed.DescriptorKey;
import unnamed.LaneKind;
import unnamed.MarkerKind;
import unnamed.RulerKind;

/**
 * Descriptor of the observable timeline parameters ({@link ObservableParameter}): gives the keys of
 * their value, sensitivity, enabled flag and order, and creates them as {@link Copyable}.
 */
public class ParameterDescriptor extends Context implements LaneKind, MarkerKind, RulerKind
{
	/**
	 * The shared descriptor; its protected constructor lets subclasses make their own.
	 */
	public static final ParameterDescriptor INSTANCE = new ParameterDescriptor("observable_timeline_parameter", 0);

	protected ParameterDescriptor(final String name, final int id)
	{
		super(name, id);
	}

	/**
	 * The keys of value, sensitivity, enabled and order are looked up by those names.
	 */
	public DescriptorKey valueId()
	{
		return key("value");
	}

	public DescriptorKey sensitivityId()
	{
		return key("sensitivity");
	}

	public DescriptorKey enabledId()
	{
		return key("enabled");
	}

	public DescriptorKey orderId()
	{
		return key("order");
	}

	/**
	 * Instances are Copyable; getInstanceClass and createInstance have to agree.
	 */
	@Override
	public Class getInstanceClass()
	{
		return Copyable.class;
	}

	@Override
	protected AbstractNode createInstance()
	{
		return new Copyable();
	}
}
