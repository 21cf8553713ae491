/*
 * Base for timeline objects that keep no state of their own and answer every view request in one
 * of two ways. Type-facing views, getNodeModel included, return the shared ObjectType.INSTANCE
 * singleton, so all instances report the same type object. Instance-facing views, getItemModel and
 * clone included, go through copyAsObject, which runs a new Copier over this object on each call
 * rather than returning this or a cached result.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Copier;
import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.ParameterSource3;
import unnamed.TimelineObject;
import unnamed.ParameterType9;
import unnamed.TypeInfo2;
import unnamed.AbstractItem;
import unnamed.NodeFacet;
import unnamed.CopyView;
import unnamed.BaseObject6;
import unnamed.BaseObjectKind;
import unnamed.Component;
import unnamed.Context2;

public abstract class AbstractTimelineObject extends TimelineElement implements TimelineObject {

	protected AbstractTimelineObject() {
	}

	/**
	 * Final and empty, so subclasses cannot hook this initialization step.
	 */
	protected final void onInitialize() {
	}

	public TimelineObjectCopy copyAsObject() {
		// The cast requires the concrete subclass to implement TimelineObjectCopy; otherwise it
		// throws ClassCastException before any copying starts.
		return (TimelineObjectCopy)(new Copier().copy((TimelineObjectCopy)this));
	}

	public ObjectType getObjectType() {
		// One shared instance, so the type returned for different objects is the same reference.
		return ObjectType.INSTANCE;
	}

	@Override
	public void checkInvariants() throws InvariantFailedException {
		super.checkInvariants();
	}

	@Override
	public ParameterType9 asParameterType() {
		return getObjectType();
	}

	@Override
	public Container asContainer() {
		return copyAsObject();
	}

	@Override
	public TimelineElementType asTimelineElementType() {
		return getObjectType();
	}

	@Override
	public TimelineElement asTimelineElement() {
		return copyAsObject();
	}

	@Override
	public ElementEntryType asElementEntryType() {
		return getObjectType();
	}

	@Override
	public ElementEntry asElementEntry() {
		return copyAsObject();
	}

	@Override
	public ObjectNodeType asObjectNodeType() {
		return getObjectType();
	}

	@Override
	public ObjectNode asObjectNode() {
		return copyAsObject();
	}

	@Override
	public ObjectEntryType asObjectEntryType() {
		return getObjectType();
	}

	@Override
	public ObjectEntry asObjectEntry() {
		return copyAsObject();
	}

	@Override
	public TimelineChildType asTimelineChildType() {
		return getObjectType();
	}

	@Override
	public TimelineChild asTimelineChild() {
		return copyAsObject();
	}

	@Override
	public TimelineNodeType asTimelineNodeType() {
		return getObjectType();
	}

	@Override
	public TimelineNode asTimelineNode() {
		return copyAsObject();
	}

	@Override
	public TimelineEntityType asTimelineEntityType() {
		return getObjectType();
	}

	@Override
	public TimelineEntity asTimelineEntity() {
		return copyAsObject();
	}

	@Override
	public NodeModel getNodeModel() {
		return getObjectType();
	}

	/**
	 * Same split as the other views: the node model above is the type singleton, while the item
	 * model here is a copy, so repeated calls copy again each time.
	 */
	@Override
	public ItemModel getItemModel() {
		return copyAsObject();
	}

	@Override
	public NodeFacet asNodeFacet() {
		return getObjectType();
	}

	@Override
	public AbstractItem asAbstractItem() {
		return copyAsObject();
	}

	@Override
	public BaseObjectKind asBaseObjectKind() {
		return getObjectType();
	}

	@Override
	public BaseObject6 asBaseObject() {
		return copyAsObject();
	}

	@Override
	public Context2 asContext() {
		return getObjectType();
	}

	@Override
	public Component asComponent() {
		return copyAsObject();
	}

	@Override
	public TypeInfo2 asTypeInfo() {
		return getObjectType();
	}

	@Override
	public CopyView asCopyView() {
		return copyAsObject();
	}

	@Override
	public AbstractNode asAbstractNode() {
		return copyAsObject();
	}

	@Override
	public ParameterSource3 asParameterSource() {
		return getObjectType();
	}

	/**
	 * Returns a Copier copy, not the field copy that Object.clone would make.
	 */
	@Override
	public Object clone() {
		return copyAsObject();
	}

}
