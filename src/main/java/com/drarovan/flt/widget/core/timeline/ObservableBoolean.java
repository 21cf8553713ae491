package com.drarovan.flt.widget.core.timeline;

import unnamed.ParameterSource;

/**
 * A boolean of the timeline that notifies its listeners when it changes; hosted by another one or
 * standing at the top as its own host.
 */
public class ObservableBoolean extends ObservableBooleanBase2
{
	public ObservableBoolean()
	{
	}

	public ObservableBoolean(final ObservableBoolean host)
	{
		this.host = host;
	}

	/**
	 * Never returns null: with no host the boolean is its own host.
	 */
	@Override
	public ObservableBoolean getHost()
	{
		return host != null ? host : this;
	}

	@Override
	public ObservableBooleanKind getOwner()
	{
		return ObservableBooleanKind.INSTANCE;
	}

	@Override
	public ParameterSource getParameterSource()
	{
		return getOwner();
	}

	/**
	 * The owner serves as node model and parameter source alike, always the same INSTANCE.
	 */
	@Override
	public NodeModel getNodeModel()
	{
		return getOwner();
	}

	private ObservableBoolean host;
}
