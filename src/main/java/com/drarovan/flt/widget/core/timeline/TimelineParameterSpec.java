package com.drarovan.flt.widget.core.timeline;

import unnamed.DescriptorKey;

/**
 * Descriptor of timeline parameters with a range: adds the keys of the maximum, minimum and
 * default value to those of TimelineParameterType.
 */
public class TimelineParameterSpec extends TimelineParameterType
{
	public static final TimelineParameterSpec INSTANCE = new TimelineParameterSpec();

	private TimelineParameterSpec()
	{
		// Passes its own name up through the protected constructor of TimelineParameterType.
		super("timeline_range_parameter", 0);
	}

	public DescriptorKey maxValueProperty()
	{
		return key("max_value");
	}

	public DescriptorKey minValueProperty()
	{
		return key("min_value");
	}

	public DescriptorKey defaultValueProperty()
	{
		return key("default_value");
	}

	/**
	 * The unit, label and enabled keys are the inherited ones under range names, not new keys.
	 */
	public DescriptorKey unitProperty()
	{
		return getUnitAttribute();
	}

	public DescriptorKey labelProperty()
	{
		return getLabelAttribute();
	}

	public DescriptorKey enabledProperty()
	{
		return getEnabledAttribute();
	}

	@Override
	public Class getElementClass()
	{
		return TimelineRangeParameter.class;
	}
}
