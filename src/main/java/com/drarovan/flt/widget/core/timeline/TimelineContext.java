package com.drarovan.flt.widget.core.timeline;

/**
 * What a timeline renderer paints in: the mapping of times to x and the owner of the colour
 * settings its items are painted with.
 */
public interface TimelineContext
{
	double timeToX(double time);

	/**
	 * Typed as Object; callers decide which owner type to expect.
	 */
	Object getColorSettingsOwner();
}
