package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.EditorModel;
import unnamed.LaneStyle;

/**
 * Makes the keyboard beside a note editor's lanes: a keyboard lane of the editor's model, at its zoom, laid out by the
 * editor's lane view.
 */
public final class KeyboardFactory
{
	private KeyboardFactory()
	{
	}

	public static Component create(final EditorModel model)
	{
		assert Asserts.check(model != null);
		return PitchedNoteLaneView.create(model, model.getLaneHost(), LaneStyle.DEFAULT);
	}
}
