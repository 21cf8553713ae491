package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.BoolParameterRef;

import unnamed.Component;
import unnamed.EditorModel;
import unnamed.LaneStyle;
import unnamed.LaneTimeline;
import unnamed.NoteTarget;
import unnamed.TimelineEvent;

/**
 * Makes the keyboard beside a note editor's lanes: a keyboard lane of the editor's model, at its zoom, laid out by the
 * editor's lane view. It plays to the track of the clip that the editor shows, to none while it shows none, and is shown
 * while the editor's tab bar, which holds it, is.
 */
public final class KeyboardFactory
{
	private KeyboardFactory()
	{
	}

	public static Component create(final EditorModel model)
	{
		assert Asserts.check(model != null);
		final PitchedNoteLaneView keyboard = PitchedNoteLaneView.create(model, model.getLaneHost(), LaneStyle.DEFAULT);
		// Set once here and again on each selection change, so the target follows the selection
		// from the start.
		keyboard.setNoteTarget(trackOf(model.getSelection().getSelectedObject()));
		model.selectionObservable().addListener(event -> keyboard.setNoteTarget(trackOf(model.getSelection().getSelectedObject())));
		final BoolParameterRef tabBar = model.getRootSettings().getBoolParam();
		// Visibility is set only when the tab bar parameter changes.
		tabBar.addListener(event ->
		{
			// A null value counts as false and hides the keyboard.
			if (Boolean.TRUE.equals(tabBar.getValue()))
			{
				keyboard.show();
			}
			else
			{
				keyboard.hide();
			}
		});
		return keyboard;
	}

	/** The track of the clip, or null for no clip. */
	private static NoteTarget trackOf(final Object clip)
	{
		// Anything that is not a TimelineEvent, null included, gives no target; an event's
		// container must be a LaneTimeline, or the cast throws.
		return clip instanceof TimelineEvent ? ((LaneTimeline) ((TimelineEvent) clip).getContainer()).getLane() : null;
	}
}
