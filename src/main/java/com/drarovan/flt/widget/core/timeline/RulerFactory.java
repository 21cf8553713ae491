package com.drarovan.flt.widget.core.timeline;

import unnamed.EditorBase;
import unnamed.NoteSequence;

/**
 * Makes the rulers of editors.
 */
public final class RulerFactory
{
	private RulerFactory()
	{
	}

	public static RulerComponent create(final NoteSequence sequence, final EditorBase editor)
	{
		// Null arguments fail the assertion in the RulerComponent constructor.
		return new RulerComponent(sequence, editor);
	}
}
