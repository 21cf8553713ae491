package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.widget.core.timeline.ArrangerClipWidgetBase;

/**
 * One pass over the content of a clip widget, painting it or testing it against the pointer, with
 * the clip's origin at the given offset.
 */
public interface ClipPass
{
	/**
	 * Passes may keep state from their last call, as the hit tester does.
	 */
	void apply(ArrangerClipWidgetBase clip, double offsetX, double offsetY);
}
