package com.drarovan.flt.widget.core.timeline;

import unnamed.ItemModel;
import unnamed.ParameterSource;

/**
 * Holder of an item model, hosted by another holder or standing at the top as its own host.
 */
public class ModelHolder extends ModelHolderBase
{
	public ModelHolder()
	{
	}

	/**
	 * A null host makes this a top holder, which then acts as its own host.
	 */
	public ModelHolder(final ModelHolder host, final ItemModel model)
	{
		this.host = host;
		setModel(model);
	}

	/**
	 * Never returns null: without a host the holder is its own host.
	 */
	@Override
	public ModelHolder getHost()
	{
		return host != null ? host : this;
	}

	@Override
	public ModelHolderKind getRoot()
	{
		return ModelHolderKind.INSTANCE;
	}

	@Override
	public ParameterSource getParameterSource()
	{
		return getRoot();
	}

	private ModelHolder host;
}
