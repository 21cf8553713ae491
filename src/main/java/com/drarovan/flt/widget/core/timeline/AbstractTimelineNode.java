/*
 * Gives a timeline node, an Element, the shared descriptor NodeType.INSTANCE and a single copy
 * routine. Each overridden type getter returns the descriptor, and each copy method, including
 * clone, returns copy().
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.ParameterSource3;
import unnamed.TimelineNodeView;
import unnamed.ObjectType;
import unnamed.TypeInfo2;
import unnamed.AbstractItem;
import unnamed.NodeFacet;
import unnamed.CopyView;
import unnamed.BaseObject6;
import unnamed.BaseObjectType;
import unnamed.Component;
import unnamed.Context2;
import unnamed.Element;
import unnamed.ElementType;

public abstract class AbstractTimelineNode  extends Element implements TimelineNodeView {
	
	protected AbstractTimelineNode() {}
	
	/**
	 * Copies through a new ParameterCopier and casts to NodeCopy both ways, so a subclass that is
	 * not a NodeCopy fails with ClassCastException. Every copy method below returns this result,
	 * so any change to copying belongs here.
	 */
	public NodeCopy copy() {
		return (NodeCopy) new com.drarovan.ramona.core.ParameterCopier().copy((NodeCopy) this);
	}
	
	public NodeType sharedInstance() {
		return NodeType.INSTANCE;
	}
	
	@Override
	public void checkInvariants() throws InvariantFailedException {
		super.checkInvariants();
	}
	
	@Override
	public ObjectType getObjectType() {
		return sharedInstance();
	}
	
	@Override
	public com.drarovan.ramona.core.Container copyContainer() {
		return copy();
	}
	
	@Override
	public ElementType getElementType() {
		return sharedInstance();
	}
	
	@Override
	public Element copyElement() {
		return copy();
	}
	
	@Override
	public NodeFacet getItemFacet() {
		return sharedInstance();
	}
	
	@Override
	public AbstractItem copyItem() {
		return copy();
	}
	
	@Override
	public BaseObjectType getBaseObjectType() {
		return sharedInstance();
	}
	
	@Override
	public BaseObject6 copyBaseObject() {
		return copy();
	}
	
	@Override
	public Context2 getComponentContext() {
		return sharedInstance();
	}
	
	@Override
	public Component copyComponent() {
		return copy();
	}
	
	@Override
	public TypeInfo2 getTypeInfo() {
		return sharedInstance();
	}
	
	@Override
	public CopyView copyView() {
		return copy();
	}
	
	@Override
	public com.drarovan.ramona.core.AbstractNode copyNode() {
		return copy();
	}
	
	@Override
	public ParameterSource3 getNodeType() {
		return sharedInstance();
	}
	
	/**
	 * Returns copy() rather than calling Object.clone, so the class does not need to implement
	 * Cloneable.
	 */
	@Override
	public Object clone() {
		return copy();
	}
}
