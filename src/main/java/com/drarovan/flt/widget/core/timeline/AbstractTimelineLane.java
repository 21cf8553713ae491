/*
 * Gives a timeline lane one shared descriptor, LaneType.INSTANCE, and one copy routine. Each
 * overridden type getter returns the descriptor, and each copy method, including clone, returns
 * copy(). Content read through getContent is narrowed to TimelineLaneContent by typedLane, which
 * reads the content that LaneBase stores.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.TimelineLaneContent;
import unnamed.LaneContent;
import unnamed.ParameterSource3;
import unnamed.TimelineLaneView;
import unnamed.ObjectType;
import unnamed.TypeInfo2;
import unnamed.AbstractItem;
import unnamed.NodeFacet;
import unnamed.CopyView;
import unnamed.BaseObject6;
import unnamed.BaseObjectType;
import unnamed.Component;
import unnamed.Context2;

public abstract class AbstractTimelineLane  extends LaneBase implements TimelineLaneView {
	
	protected AbstractTimelineLane() {}
	
	protected final void finishSetup() {}
	
	/**
	 * A new ParameterCopier copies this lane as a TimelineLaneCopy. A concrete subclass must be a
	 * TimelineLaneCopy, or the casts throw ClassCastException.
	 */
	public TimelineLaneCopy copy() {
		return (TimelineLaneCopy) new com.drarovan.ramona.core.ParameterCopier().copy((TimelineLaneCopy) this);
	}
	
	public LaneType sharedInstance() {
		return LaneType.INSTANCE;
	}
	
	/**
	 * Casts the content held by LaneBase, so content of any other type makes both this method and
	 * getContent throw ClassCastException.
	 */
	public TimelineLaneContent typedLane() {
		return (TimelineLaneContent) super.getContent();
	}
	
	@Override
	public void checkInvariants() throws InvariantFailedException {
		super.checkInvariants();
	}
	
	/**
	 * Replaces the LaneBase getter with the narrowed view. typedLane calls super.getContent rather
	 * than this method, so the two do not recurse.
	 */
	@Override
	public LaneContent getContent() {
		return typedLane();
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
	public LaneBaseType getLaneBaseType() {
		return sharedInstance();
	}
	
	@Override
	public LaneBase copyLaneBase() {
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
	
	@Override
	public Object clone() {
		return copy();
	}
}
