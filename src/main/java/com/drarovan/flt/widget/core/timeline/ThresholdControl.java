package com.drarovan.flt.widget.core.timeline;

/**
 * The control that tells whether a threshold is being adjusted, as its descriptor creates it.
 */
public class ThresholdControl extends ThresholdControlBase
{
	/**
	 * Takes no arguments, so it can be built from its class alone.
	 */
	public ThresholdControl()
	{
	}
}
