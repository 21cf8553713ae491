package com.drarovan.flt.widget.core.timeline;

import unnamed.ActionBinder;
import unnamed.Component;
import unnamed.EditorModel;
import unnamed.SingleChildComponent;

/**
 * The content area of an editor's timeline: what the editor model shows in its session, edited
 * through the content model.
 */
public class TimelineContent extends SingleChildComponent
{
	public TimelineContent(final Session session, final EditorModel model, final ActionBinder contentModel, final Component body)
	{
		super(body);
		// contentModel is left out of the check because it may be null.
		assert Asserts.check(session != null && model != null && body != null);
		this.session = session;
		this.model = model;
		this.contentModel = contentModel;
		// Runs last, after all fields are set, so initComponent sees them set.
		initComponent();
	}

	public Session getSession()
	{
		return session;
	}

	public EditorModel getModel()
	{
		return model;
	}

	/** The binder the content's edits run through; null when the editor has no document host. */
	public ActionBinder getContentModel()
	{
		return contentModel;
	}

	private final Session session;
	private final EditorModel model;
	private final ActionBinder contentModel;
}
