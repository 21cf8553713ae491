package com.drarovan.flt.widget.core.timeline;

import unnamed.Element;

/**
 * Node base of the timeline markers: elements at a position of the timeline.
 */
public abstract class Marker extends Element
{
	protected Marker()
	{
	}

	/**
	 * The descriptor of the node's kind, at this level.
	 */
	public MarkerType getMarkerType()
	{
		// Throws ClassCastException when the parameter source is not a MarkerType.
		return (MarkerType) getParameterSource();
	}

	public Marker copyMarker()
	{
		// Returns a copy of the node, not this node.
		return (Marker) copyNode();
	}
}
