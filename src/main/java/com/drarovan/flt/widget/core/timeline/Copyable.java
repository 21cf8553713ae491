package com.drarovan.flt.widget.core.timeline;

/**
 * The observable timeline parameter the program creates and copies: the concrete class of
 * {@link ObservableParameter}.
 */
public class Copyable extends ObservableParameter
{
	/**
	 * Adds nothing to ObservableParameter beyond a public no-argument constructor.
	 */
	public Copyable()
	{
	}
}
