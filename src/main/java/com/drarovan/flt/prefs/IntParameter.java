package com.drarovan.flt.prefs;

/**
 * An int parameter with value, minimum, maximum and default: the concrete class of
 * {@link AbstractIntParameter}, created by {@link IntParameterType}.
 */
public class IntParameter extends AbstractIntParameter {

	/**
	 * IntParameterType.createNode builds every instance through this no-argument constructor.
	 */
	public IntParameter() {
	}
}
