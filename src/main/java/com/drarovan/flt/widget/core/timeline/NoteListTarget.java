package com.drarovan.flt.widget.core.timeline;

import java.util.List;

/**
 * A view that highlights a list of notes until it is cleared.
 */
public interface NoteListTarget
{
	/**
	 * Highlights the given notes until clearNotes is called.
	 */
	void setNotes(List notes);

	/**
	 * Drops the highlight that setNotes gave.
	 */
	void clearNotes();
}
