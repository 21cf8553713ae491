package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.EditorModel;
import unnamed.ParameterSnapshot6;
import unnamed.TextLabel;

/**
 * Makes the keyboard beside a note editor's lanes: one key for each pitch class.
 */
public final class KeyboardFactory
{
	private static final String[] KEY_NAMES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};

	private KeyboardFactory()
	{
	}

	public static Component create(final EditorModel model)
	{
		assert Asserts.check(model != null);
		final ParameterSnapshot6 keys = ParameterSnapshot6.create(1);
		// The highest key sits at the top, as in the lanes.
		for (int i = KEY_NAMES.length - 1; i >= 0; i--)
		{
			keys.add(TextLabel.of(KEY_NAMES[i]));
		}
		return keys;
	}
}
