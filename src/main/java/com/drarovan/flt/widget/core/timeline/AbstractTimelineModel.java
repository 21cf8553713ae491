/*
 * Gives the timeline model a single shared descriptor, MasterContext.INSTANCE, which serves as its
 * type under every interface it implements, from ObjectType through ParameterSource3. Every
 * copy-style override, including clone, delegates to snapshot(). Whatever view a caller copies
 * through, the result is therefore a TimelineModel made by one ParameterCopier pass. A change to
 * how the model is duplicated belongs in snapshot() alone, and a change to its type metadata
 * belongs in sharedInstance() alone.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.ParameterSource3;
import unnamed.ParameterType;
import unnamed.TimelineModelView;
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
import com.drarovan.ramona.core.ModelObject;

public abstract class AbstractTimelineModel  extends ModelObject implements TimelineModelView {
	
	protected AbstractTimelineModel() {}
	
	/**
	 * Final and empty, so subclasses cannot add setup steps through it.
	 */
	protected final void finishSetup() {}
	
	/**
	 * Copies this model through a new ParameterCopier, casting both this and the result to
	 * TimelineModel. A concrete subclass that is not a TimelineModel gets a ClassCastException
	 * here. The copy methods below return this object under narrower declared types, which the
	 * language allows only because TimelineModel is assignable to each of them.
	 */
	public TimelineModel snapshot() {
		return (TimelineModel) new com.drarovan.ramona.core.ParameterCopier().copy((TimelineModel) this);
	}
	
	/**
	 * MasterContext must be assignable to every descriptor type returned below, because each of
	 * those getters returns this same value.
	 */
	public MasterContext sharedInstance() {
		return MasterContext.INSTANCE;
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
		return snapshot();
	}
	
	@Override
	public ModelObjectType getModelObjectType() {
		return sharedInstance();
	}
	
	@Override
	public ModelObject copyModelObject() {
		return snapshot();
	}
	
	@Override
	public CompositeValueType getCompositeValueType() {
		return sharedInstance();
	}
	
	@Override
	public CompositeValue copyCompositeValue() {
		return snapshot();
	}
	
	@Override
	public ParameterType getParameterType() {
		return sharedInstance();
	}
	
	@Override
	public Parameter copyParameter() {
		return snapshot();
	}
	
	@Override
	public ScalarType getScalarType() {
		return sharedInstance();
	}
	
	@Override
	public Scalar copyScalar() {
		return snapshot();
	}
	
	@Override
	public StructType getStructType() {
		return sharedInstance();
	}
	
	@Override
	public Struct copyStruct() {
		return snapshot();
	}
	
	@Override
	public RecordValueType getRecordValueType() {
		return sharedInstance();
	}
	
	@Override
	public RecordValue copyRecordValue() {
		return snapshot();
	}
	
	@Override
	public ValueEventSequenceWidgetType getValueEventSequenceWidgetType() {
		return sharedInstance();
	}
	
	@Override
	public ValueEventSequenceWidget copyValueEventSequenceWidget() {
		return snapshot();
	}
	
	@Override
	public EntityType getEntityType() {
		return sharedInstance();
	}
	
	@Override
	public Entity copyEntity() {
		return snapshot();
	}
	
	@Override
	public ElementType getElementType() {
		return sharedInstance();
	}
	
	@Override
	public Element copyElement() {
		return snapshot();
	}
	
	@Override
	public NodeFacet getItemFacet() {
		return sharedInstance();
	}
	
	@Override
	public AbstractItem copyItem() {
		return snapshot();
	}
	
	@Override
	public BaseObjectType getBaseObjectType() {
		return sharedInstance();
	}
	
	@Override
	public BaseObject6 copyBaseObject() {
		return snapshot();
	}
	
	@Override
	public Context2 getComponentContext() {
		return sharedInstance();
	}
	
	@Override
	public Component copyComponent() {
		return snapshot();
	}
	
	@Override
	public TypeInfo2 getTypeInfo() {
		return sharedInstance();
	}
	
	@Override
	public CopyView copyView() {
		return snapshot();
	}
	
	@Override
	public com.drarovan.ramona.core.AbstractNode copyNode() {
		return snapshot();
	}
	
	@Override
	public ParameterSource3 getNodeType() {
		return sharedInstance();
	}
	
	@Override
	public Object clone() {
		return snapshot();
	}
}
