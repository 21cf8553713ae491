package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import java.util.List;

import unnamed.AbstractItem;

/**
 * Descriptor base of the expression sequence widget kinds: a singleton with a name and a numeric
 * id, set up by {@link #initDefaults()} and {@link #reset()}, whose new nodes are sequence items.
 */
public abstract class ExpressionSequenceWidgetDefinition extends TimelineElementType implements TimelineItemKind, TimelineNodeKind, TimelineElementKind
{
	/**
	 * The parameters every kind of this family inherits.
	 */
	public static final List DEFAULT_PROPERTIES = PARAMETERS;

	protected ExpressionSequenceWidgetDefinition(final String name, final int id)
	{
		super(name, id);
	}

	@Override
	public void populateParameters()
	{
		// Going through initDefaults lets a kind change its parameters by overriding initDefaults
		// or populate.
		initDefaults();
	}

	public void initDefaults()
	{
		populate(DEFAULT_PROPERTIES);
	}

	/**
	 * Collects the given inherited parameters, then those of this kind.
	 */
	protected void populate(final List list)
	{
		// Only the given list is collected here; a kind adds its own parameters by overriding
		// this.
		inheritParameters(list);
	}

	@Override
	public void resetState()
	{
		reset();
	}

	public void reset()
	{
		super.resetState();
	}

	@Override
	public Class getElementClass()
	{
		// getItemClass reaches the superclass directly, so overriding getItemClass changes this
		// result without any recursion.
		return getItemClass();
	}

	public Class getItemClass()
	{
		return super.getElementClass();
	}

	/**
	 * The folder of the widget library the kind is listed under; the root unless the kind names one.
	 */
	public String getCategory()
	{
		return "";
	}

	@Override
	protected AbstractNode createInstance()
	{
		// Each level of this chain can be overridden by a kind that knows what it builds.
		return newNode();
	}

	protected AbstractNode newNode()
	{
		return newItem();
	}

	protected AbstractItem newItem()
	{
		return newTimelineItem();
	}

	protected TimelineItem newTimelineItem()
	{
		return newSequenceItem();
	}

	protected SequenceItem newSequenceItem()
	{
		// createItem must give a SequenceItem for this kind, or the cast throws.
		return (SequenceItem) createItem();
	}
}
