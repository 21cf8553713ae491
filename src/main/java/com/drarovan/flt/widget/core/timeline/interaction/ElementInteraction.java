package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.TimelineComponent;
import com.drarovan.flt.widget.core.timeline.TimelineElement;

import unnamed.Component;

/**
 * A pointer interaction on one element of the timeline, made with a modifier value (the factor
 * that the pointer's movement is scaled by).
 */
public abstract class ElementInteraction
{
	/**
	 * Stored as given, with no range check. Subclasses supply the element and component.
	 */
	protected ElementInteraction(final double modifier)
	{
		this.modifier = modifier;
	}

	public double getModifier()
	{
		return modifier;
	}

	/**
	 * The element the interaction acts on.
	 */
	public abstract TimelineElement getElement();

	public abstract TimelineComponent getTimelineComponent();

	public abstract Component getComponent();

	private final double modifier;
}
