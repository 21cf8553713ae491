package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Duplicable;

import unnamed.AbstractEntity;
import unnamed.BaseCopy;
import unnamed.BaseObject6;
import unnamed.BaseObjectKind;
import unnamed.ChannelKind;
import unnamed.ChannelView;
import unnamed.Component;
import unnamed.Context2;
import unnamed.CopyView;
import unnamed.CopyableKind;
import unnamed.ElementKindView;
import unnamed.ListKind;
import unnamed.NodeKind;
import unnamed.ObjectBase;
import unnamed.ParameterType9;
import unnamed.TypeInfo2;

/**
 * A timeline parameter seen at each level of the node hierarchy: it gives the descriptor of its kind
 * and a copy of itself.
 */
public interface TimelineParameterViews
{
	/**
	 * Each get method gives the descriptor of the parameter's kind as one level of the node
	 * hierarchy sees it, and each copy method a copy typed for that level.
	 */
	ParameterType9 getTypeDescriptor();

	Container copyContainer();

	ElementKindView getElementKind();

	ObjectBase copyObject();

	ListKind getListKind();

	AbstractEntity copyEntity();

	NodeKind getNodeKind();

	CopyableKind getCopyableKind();

	BaseCopy copyBase();

	ChannelKind getChannelKind();

	ChannelView copyChannel();

	BaseObjectKind getBaseObjectKind();

	BaseObject6 copyBaseObject();

	Context2 getContextKind();

	Component copyComponent();

	TypeInfo2 getTypeInfo();

	CopyView copyView();

	Duplicable duplicate();
}
