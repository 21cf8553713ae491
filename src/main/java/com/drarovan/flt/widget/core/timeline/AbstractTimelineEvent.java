/*
 * Gives a timeline event one shared type descriptor and one copy routine, and points each
 * overridden accessor at one of them. Every type-style getter returns TimelineEventType.INSTANCE,
 * so all type views of an event are the same singleton. Every copy-style method, and clone,
 * returns copy(), which hands the event to a new ParameterCopier. A concrete subclass must also be
 * a TimelineEvent, because copy() casts this to that type.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.ParameterSource3;
import unnamed.TimelineEventView;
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

public abstract class AbstractTimelineEvent  extends EventBase implements TimelineEventView {
	
	protected AbstractTimelineEvent() {}
	
	protected final void finishSetup() {}
	
	/**
	 * Creates a new ParameterCopier on each call and casts both the argument and the result to
	 * TimelineEvent. A subclass that is not a TimelineEvent fails here with ClassCastException.
	 */
	public TimelineEvent copy() {
		return (TimelineEvent) new com.drarovan.ramona.core.ParameterCopier().copy((TimelineEvent) this);
	}
	
	/**
	 * Every type getter below returns this value, so overriding it here changes all of them at
	 * once.
	 */
	public TimelineEventType sharedInstance() {
		return TimelineEventType.INSTANCE;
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
	public EventBaseType getEventBaseType() {
		return sharedInstance();
	}
	
	@Override
	public EventBase copyEventBase() {
		return copy();
	}
	
	@Override
	public SpanType getSpanType() {
		return sharedInstance();
	}
	
	@Override
	public Span copySpan() {
		return copy();
	}
	
	@Override
	public MarkerType getMarkerType() {
		return sharedInstance();
	}
	
	@Override
	public Marker copyMarker() {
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
	
	@Override
	public Object clone() {
		return copy();
	}
}
