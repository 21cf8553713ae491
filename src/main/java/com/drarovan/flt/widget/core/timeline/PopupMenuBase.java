package com.drarovan.flt.widget.core.timeline;

import unnamed.PopupBuilder;
import unnamed.PopupContext;

/**
 * Base of the popup menus of the timeline: set up in a context, their content is built into a
 * builder each time it is refreshed, and they are ready once prepared.
 */
public abstract class PopupMenuBase
{
	private PopupContext context;

	private final PopupBuilder builder = new PopupBuilder();

	private boolean prepared;

	protected PopupMenuBase()
	{
	}

	protected void setup(final PopupContext context)
	{
		// Setup happens once only: a second call or a null context fails the assertion.
		assert Asserts.check(context != null && this.context == null);
		this.context = context;
	}

	public PopupContext getContext()
	{
		return this.context;
	}

	/**
	 * Builds the content again from scratch.
	 */
	public void refreshContent()
	{
		// Cleared first so that a refresh never keeps entries from the previous build.
		this.builder.clear();
		buildContent(this.builder);
	}

	/**
	 * Builds the content; the base gives it no title.
	 */
	protected void buildContent(final PopupBuilder builder)
	{
		// A subclass override replaces this empty title unless it calls super.
		builder.setTitle("");
	}

	public PopupBuilder getBuilder()
	{
		return this.builder;
	}

	/** Makes the popup ready to open. */
	public void prepare()
	{
		// Preparing before setup fails the assertion.
		assert Asserts.check(this.context != null);
		this.prepared = true;
	}

	/** True once the popup is prepared. */
	public Boolean getState()
	{
		// Autoboxed; false until prepare is called, and nothing here sets it back.
		return this.prepared;
	}
}
