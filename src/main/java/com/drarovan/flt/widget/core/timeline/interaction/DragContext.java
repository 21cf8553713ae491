package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.ClipModel;

/**
 * What a value drag edits: the clip whose values are dragged.
 */
public interface DragContext
{
	/**
	 * DragHandler keeps this context from begin until end.
	 */
	ClipModel getClipModel();
}
