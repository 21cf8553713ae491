package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.BaseObjectKind;
import unnamed.ChannelKind;
import unnamed.Context;
import unnamed.CopyableKind;
import unnamed.DescriptorKey;
import unnamed.ElementKindView;
import unnamed.ListKind;

/**
 * Descriptor of the timeline's scale and anchor parameters ({@link TimelineParameter2}): gives the
 * keys of their scale factor, anchor flag and anchor time, and creates them as
 * {@link TimelineParameter2Impl}.
 */
public class TimelineParameter2Descriptor extends Context implements ElementKindView, ListKind, CopyableKind, ChannelKind,
	BaseObjectKind
{
	/**
	 * The shared descriptor; the constructor is protected so subclasses can pass their own name
	 * and id.
	 */
	public static final TimelineParameter2Descriptor INSTANCE = new TimelineParameter2Descriptor("timeline_scale_parameter", 0);

	protected TimelineParameter2Descriptor(final String name, final int id)
	{
		super(name, id);
	}

	public DescriptorKey scaleFactorDescriptor()
	{
		return key("scale_factor");
	}

	public DescriptorKey anchorActiveDescriptor()
	{
		return key("is_anchor_active");
	}

	public DescriptorKey anchorTimeDescriptor()
	{
		return key("anchor_time");
	}

	@Override
	public Class getInstanceClass()
	{
		return TimelineParameter2Impl.class;
	}

	/**
	 * Gives a new parameter on each call, of the class that getInstanceClass names; the two change
	 * together.
	 */
	@Override
	protected AbstractNode createInstance()
	{
		return new TimelineParameter2Impl();
	}
}
