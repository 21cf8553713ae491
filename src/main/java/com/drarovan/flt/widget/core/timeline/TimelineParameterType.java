package com.drarovan.flt.widget.core.timeline;

import unnamed.Context;
import unnamed.DescriptorKey;
import unnamed.ObjectKind;

/**
 * Descriptor of timeline parameters: gives the keys of their properties and creates them.
 */
public class TimelineParameterType extends Context implements ObjectKind
{
	/**
	 * The shared descriptor; the private constructor keeps others to INSTANCE, and subclasses use
	 * the protected one.
	 */
	public static final TimelineParameterType INSTANCE = new TimelineParameterType();

	protected TimelineParameterType(final String name, final int id)
	{
		super(name, id);
	}

	private TimelineParameterType()
	{
		this("timeline_parameter", 0);
	}

	public DescriptorKey getValueAttribute()
	{
		return key("value");
	}

	public DescriptorKey getNameAttribute()
	{
		return key("name");
	}

	public DescriptorKey getUnitAttribute()
	{
		return key("unit");
	}

	public DescriptorKey getLabelAttribute()
	{
		return key("label");
	}

	public DescriptorKey getEnabledAttribute()
	{
		return key("enabled");
	}

	public DescriptorKey getVisibleAttribute()
	{
		return key("visible");
	}

	public DescriptorKey getFlagAttribute()
	{
		return key("flag");
	}

	/**
	 * The class of the parameters this descriptor stands for; TimelineParameterSpec overrides it.
	 */
	@Override
	public Class getElementClass()
	{
		return TimelineParameterModel.class;
	}
}
