package com.drarovan.flt.widget.core.timeline;

import unnamed.ActionBinder;
import unnamed.EditorModel;
import unnamed.ParameterSnapshot6;

/**
 * Makes the content area of an editor's timeline.
 */
public final class ContentFactory
{
	private ContentFactory()
	{
	}

	/** A content area whose body is a column, empty until the editor fills it. */
	public static TimelineContent create(final Session session, final EditorModel model, final ActionBinder contentModel)
	{
		// Passes 1 to ParameterSnapshot6.create, where a control lane's content row passes 0.
		return new TimelineContent(session, model, contentModel, ParameterSnapshot6.create(1));
	}
}
