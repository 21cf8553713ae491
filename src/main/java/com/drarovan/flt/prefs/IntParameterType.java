package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.DescriptorKey;
import unnamed.ParameterType;

/**
 * Descriptor of {@link IntParameter}s: creates them and gives the keys of their value, minimum,
 * maximum and default.
 */
public class IntParameterType extends ParameterType {

	/**
	 * The only instance, since the constructor is private; callers share it.
	 */
	public static final IntParameterType INSTANCE = new IntParameterType();

	private IntParameterType() {
		// Passes the kind name prefs_int_parameter and id 0 to the base.
		super("prefs_int_parameter", 0);
	}

	public DescriptorKey valueProperty() {
		return key("value");
	}

	public DescriptorKey minimumProperty() {
		return key("minimum");
	}

	public DescriptorKey maximumProperty() {
		return key("maximum");
	}

	/**
	 * The property name is default_value.
	 */
	public DescriptorKey defaultValueProperty() {
		return key("default_value");
	}

	@Override
	protected AbstractNode createNode() {
		// Every call returns a new IntParameter.
		return new IntParameter();
	}
}
