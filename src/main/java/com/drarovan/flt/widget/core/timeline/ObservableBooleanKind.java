package com.drarovan.flt.widget.core.timeline;

import unnamed.DescriptorKey;

/**
 * Descriptor of the observable booleans of the timeline: the owner that every ObservableBoolean
 * gives, with the key of its value property.
 */
public class ObservableBooleanKind extends TimelineElementType implements TimelineItemKind, TimelineNodeKind, TimelineElementKind
{
	/**
	 * The one owner every ObservableBoolean gives; the private constructor allows no other.
	 */
	public static final ObservableBooleanKind INSTANCE = new ObservableBooleanKind();

	private ObservableBooleanKind()
	{
		super("timeline_boolean", 0);
	}

	/**
	 * The key of the property named value on this descriptor.
	 */
	public DescriptorKey getValueProperty()
	{
		return key("value");
	}

	@Override
	public Class getElementClass()
	{
		return ObservableBoolean.class;
	}
}
