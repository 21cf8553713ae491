package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractItemClass;
import unnamed.BaseObjectType;
import unnamed.ComponentClass;
import unnamed.DescriptorKey;
import unnamed.LayoutComponentClass;
import unnamed.ModelClass;
import unnamed.ModelElementClass;
import unnamed.ModelNodeClass;

/**
 * Descriptor of the threshold control: the one instance that every ThresholdControlBase gives as
 * its kind at each level of the node hierarchy; creates ThresholdControl nodes.
 */
public class ThresholdControlClass extends BaseObjectType implements ModelClass, ControlWidgetClass, AbstractItemClass,
	LayoutComponentClass, ComponentClass, ModelElementClass, ModelNodeClass
{
	/**
	 * The single descriptor; the private constructor keeps any other from being made.
	 */
	public static final ThresholdControlClass INSTANCE = new ThresholdControlClass();

	private ThresholdControlClass()
	{
		super("threshold_control", 0);
	}

	@Override
	public Class getElementClass()
	{
		return ThresholdControl.class;
	}

	/**
	 * The key of the is_adjusting_threshold property, looked up by name on each call.
	 */
	public DescriptorKey getAdjustingThresholdProperty()
	{
		return key("is_adjusting_threshold");
	}
}
