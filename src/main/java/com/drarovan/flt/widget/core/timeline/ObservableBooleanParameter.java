package com.drarovan.flt.widget.core.timeline;

/**
 * The boolean parameter of the timeline that the program creates and copies: the concrete class
 * of {@link ObservableBooleanBase}.
 */
public class ObservableBooleanParameter extends ObservableBooleanBase implements Scalar, Struct, RecordValue,
	ValueEventSequenceWidget, Entity
{
	/**
	 * Made by ObservableBooleanType; holds no state of its own beyond its base.
	 */
	public ObservableBooleanParameter()
	{
	}
}
