package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;

import unnamed.BaseObjectKind;
import unnamed.Context2;

/**
 * Descriptor of the model holders: the root that every ModelHolder gives as its owner.
 */
public class ModelHolderKind extends Context2 implements BaseObjectKind
{
	/**
	 * The one kind every ModelHolder gives as its root and parameter source.
	 */
	public static final ModelHolderKind INSTANCE = new ModelHolderKind();

	private ModelHolderKind()
	{
		super("model_holder", 0);
	}

	@Override
	public Class getInstanceClass()
	{
		return ModelHolder.class;
	}

	/**
	 * Holders made here have no host, so each is its own host.
	 */
	@Override
	protected AbstractNode createNode()
	{
		return new ModelHolder();
	}
}
