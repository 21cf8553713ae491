package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Margin;
import com.drarovan.base.geom.Margins;

import unnamed.Component;
import unnamed.EditorBase;
import unnamed.EditorModel;
import unnamed.NoteFilter;
import unnamed.NoteLaneGroup;
import unnamed.NoteLaneSource;

/**
 * Makes the note lanes of a source: a group with a lane for each pitch the model's note filter
 * shows.
 */
public final class NoteLaneFactory
{
	/**
	 * One lane for each pitch from 0 to 127.
	 */
	private static final int PITCHES = 128;

	private NoteLaneFactory()
	{
	}

	/**
	 * With any other filter value the group comes back with no lanes.
	 */
	public static Component create(final Object source, final NoteLaneSource laneSource, final EditorModel model, final EditorBase editor)
	{
		assert Asserts.check(source != null && model != null && editor != null);
		final NoteLaneGroup group = new NoteLaneGroup(new Margins(new Margin(0, 1, 0, 1)));
		// All notes gives a lane for every pitch; the folded filter only for the pitches in use,
		// none of which a new source has.
		if (model.getNoteFilter().getValue() == NoteFilter.ALL_NOTES)
		{
			// Lanes are added from the highest pitch down, so pitch 127 is the first lane in the
			// group.
			for (int pitch = PITCHES - 1; pitch >= 0; pitch--)
			{
				group.add(new LaneNode(pitch));
			}
		}
		return group;
	}
}
