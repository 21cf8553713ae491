package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.ModelObject;

/**
 * Node base of the timeline's control widgets (the threshold control).
 */
public abstract class ControlWidget extends ModelObject
{
	protected ControlWidget()
	{
	}

	/**
	 * The descriptor of the node's kind, at this level.
	 */
	public ControlWidgetClass getControlWidgetClass()
	{
		// Throws ClassCastException when the parameter source is not a ControlWidgetClass.
		return (ControlWidgetClass) getParameterSource();
	}

	public ControlWidget copyControlWidget()
	{
		// Returns a copy, not this node.
		return (ControlWidget) copyNode();
	}
}
