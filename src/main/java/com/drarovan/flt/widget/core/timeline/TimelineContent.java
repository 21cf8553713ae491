package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import unnamed.ActionBinder;
import unnamed.Component;
import unnamed.EditorModel;

/**
 * The content area of an editor's timeline: what the editor model shows in its session, edited
 * through the content model.
 */
public class TimelineContent extends Component
{
	public TimelineContent(final Session session, final EditorModel model, final ActionBinder contentModel, final Component body)
	{
		assert Asserts.check(session != null && model != null && body != null);
		this.session = session;
		this.model = model;
		this.contentModel = contentModel;
		this.body = body;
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

	@Override
	public void setBounds(final long width, final long height)
	{
		super.setBounds(width, height);
		body.setBounds(width, height);
	}

	@Override
	public List<Component> getChildComponents()
	{
		return List.of(body);
	}

	private final Session session;
	private final EditorModel model;
	private final ActionBinder contentModel;
	private final Component body;
}
