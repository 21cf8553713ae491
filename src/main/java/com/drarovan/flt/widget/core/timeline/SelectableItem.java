package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Span;

/**
 * A part of an editor that follows the time span of a selection.
 */
public interface SelectableItem
{
	/** Takes the span of the selection; selected tells whether the item is part of it. */
	void update(Span span, boolean selected);
}
