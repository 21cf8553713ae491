package com.drarovan.flt.widget.core.timeline;

import unnamed.DeviceItem;
import unnamed.LabelProvider;
import unnamed.Named;
import unnamed.StringSource;

/**
 * Gives the label of a selected object: its name where it has one.
 */
public class SelectionLabelProvider implements LabelProvider
{
	@Override
	public StringSource getLabel(final Object value)
	{
		// A null value is refused.
		assert Asserts.check(value != null);
		// Unnamed objects are labelled with String.valueOf, which gives their toString text.
		return DeviceItem.of(value instanceof Named ? ((Named) value).getName() : String.valueOf(value));
	}
}
