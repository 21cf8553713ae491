package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.document.core.iface.DocumentContext;

import unnamed.AudioClip;
import unnamed.Named;
import unnamed.Owner;
import unnamed.Timebase;
import unnamed.TrackContainer;

/**
 * The clip editor panel the program shows below the arranger: the concrete class of
 * {@link AbstractClipEditorWidget}, titled by the name of the selection.
 */
public class ClipEditorWidget extends AbstractClipEditorWidget
{
	/** A panel for the tracks, initialized in the document context and on the timebase. */
	public static ClipEditorWidget create(final DocumentContext context, final TrackContainer tracks, final Timebase timebase)
	{
		final ClipEditorWidget widget = new ClipEditorWidget();
		widget.initialize(context, tracks, timebase);
		return widget;
	}

	protected ClipEditorWidget()
	{
	}

	@Override
	protected String getTitle(final Object selection)
	{
		// A selection without a name, null included, is titled "Clip".
		return selection instanceof Named ? ((Named) selection).getName() : "Clip";
	}

	@Override
	protected boolean isAudioClip(final Object selection)
	{
		return selection instanceof AudioClip;
	}

	/** A clip holding notes that is not an audio clip. */
	@Override
	protected boolean isNoteClip(final Object selection)
	{
		// An audio clip is excluded even when it is also an Owner, so isAudioClip and isNoteClip
		// never both hold for one selection.
		return selection instanceof Owner && !(selection instanceof AudioClip);
	}
}
