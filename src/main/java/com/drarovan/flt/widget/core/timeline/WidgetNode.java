package com.drarovan.flt.widget.core.timeline;

/**
 * Node base of the widget nodes of the timeline.
 */
public abstract class WidgetNode extends PanelNode
{
	protected WidgetNode()
	{
	}

	/**
	 * The descriptor of the node's kind, at this level.
	 */
	public WidgetNodeType getWidgetNodeType()
	{
		// Throws ClassCastException when the parameter source is no WidgetNodeType.
		return (WidgetNodeType) getParameterSource();
	}

	public WidgetNode copyWidgetNode()
	{
		return (WidgetNode) copyNode();
	}
}
