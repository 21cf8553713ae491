/*
 * Holds one boolean parameter value, false by default, and notifies ValueListener objects when
 * setValue changes it. Listener sets live in one static HashMap keyed by instance, created on the
 * first addValueListener, so all instances share one map. An instance with no listeners has no
 * entry in it. applyValue writes the field, runs the onValueChanged hook, then fires the
 * instance's ListenerSet with a fresh change event. dispose drops the instance's entry. Type
 * getters return ObservableBooleanType.INSTANCE, and copy methods return copy().
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

import unnamed.ParameterSource3;
import unnamed.ParameterType;
import unnamed.ObservableBooleanView;
import unnamed.ObjectType;
import unnamed.TypeInfo2;
import unnamed.AbstractItem;
import unnamed.NodeFacet;
import unnamed.CopyView;
import unnamed.BaseObject6;
import unnamed.BaseObjectType;
import unnamed.Component;
import unnamed.Context2;
import unnamed.ListenerSet;
import unnamed.ValueListener;
import unnamed.Check;
import unnamed.Element;
import unnamed.ElementType;

public abstract class ObservableBooleanBase  extends com.drarovan.ramona.core.ModelObject implements Parameter, ObservableBooleanView {
	
	protected boolean value = false;
	
	protected ObservableBooleanBase() {}
	
	protected final void finishSetup() {}
	
	/**
	 * Raw static map from instance to its ListenerSet. It stays null until the first listener is
	 * added on any instance, which is why each reader checks for null first. Lookups rely on the
	 * instance's equals and hashCode.
	 */
	private static HashMap listeners;
	
	/**
	 * Removes this instance's listener entry before super.dispose, so the shared map does not keep
	 * it. With assertions enabled, disposing twice fails the check.
	 */
	@Override
	public void dispose() {
		assert Check.verify(!isDisposed());
		if(listeners != null) {
			listeners.remove(this);
		}
		super.dispose();
	}
	
	public ObservableBooleanParameter copy() {
		return (ObservableBooleanParameter) new com.drarovan.ramona.core.ParameterCopier().copy((ObservableBooleanParameter) this);
	}
	
	public ObservableBooleanType sharedInstance() {
		return ObservableBooleanType.INSTANCE;
	}
	
	/**
	 * Builds a new BoolParameterRef naming this instance and the value property of the shared
	 * type; applyValue makes one per notification.
	 */
	public com.drarovan.ramona.core.BoolParameterRef newChangeEvent() {
		assert isAccessible();
		return new com.drarovan.ramona.core.BoolParameterRef(this, sharedInstance().getValueProperty());
	}
	
	public boolean getValue() {
		assert isAccessible();
		return value;
	}
	
	public void setValue(boolean value) {
		assert isAccessible();
		applyValue(value);
	}
	
	/**
	 * Does nothing when the value is unchanged, so setting true twice fires only once. On a change
	 * from false to true, the field is written first, then onValueChanged(false) runs, then
	 * listeners receive (event, true, false). Hooks and listeners therefore already see the new
	 * value through getValue.
	 */
	protected void applyValue(boolean value) {
		assert isAccessible();
		if(value != this.value) {
			boolean old = this.value;
			this.value = value;
			onValueChanged(old);
			if(listeners != null) {
				final ListenerSet l = (ListenerSet) listeners.get(this);
				if(l != null) {
					l.fireValueChanged(newChangeEvent(), value, old);
				}
			}
		}
	}
	
	protected void onValueChanged(boolean oldValue) {
		assert isAccessible();
	}
	
	/**
	 * Creates the shared map and this instance's ListenerSet on first use; what happens on a
	 * duplicate add is left to ListenerSet.
	 */
	public void addValueListener(ValueListener l) {
		assert Check.verify(l != null);
		assert isAccessible();
		assert Check.verify(!isDisposed());
		if(listeners == null) {
			listeners = new HashMap();
		}
		ListenerSet ls = (ListenerSet) listeners.get(this);
		if(ls == null) {
			ls = new ListenerSet();
			listeners.put(this, ls);
		}
		ls.addListener(l);
	}
	
	/**
	 * Drops the instance's entry once its last listener is removed, so the map keeps only
	 * instances that still have listeners. With assertions enabled, calling this before any
	 * listener was ever added fails the check.
	 */
	public void removeValueListener(ValueListener l) {
		assert isAccessible();
		assert Check.verify(listeners != null);
		if(listeners != null) {
			final ListenerSet ls = (ListenerSet) listeners.get(this);
			if(ls != null) {
				ls.removeListener(l);
				if(ls.getListenerCount() == 0) {
					listeners.remove(this);
				}
			}
		}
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
	public ParameterType getParameterType() {
		return sharedInstance();
	}
	
	@Override
	public Parameter copyParameter() {
		return copy();
	}
	
	@Override
	public ScalarType getScalarType() {
		return sharedInstance();
	}
	
	@Override
	public Scalar copyScalar() {
		return copy();
	}
	
	@Override
	public StructType getStructType() {
		return sharedInstance();
	}
	
	@Override
	public Struct copyStruct() {
		return copy();
	}
	
	@Override
	public RecordValueType getRecordValueType() {
		return sharedInstance();
	}
	
	@Override
	public RecordValue copyRecordValue() {
		return copy();
	}
	
	@Override
	public ValueEventSequenceWidgetType getValueEventSequenceWidgetType() {
		return sharedInstance();
	}
	
	@Override
	public ValueEventSequenceWidget copyValueEventSequenceWidget() {
		return copy();
	}
	
	@Override
	public EntityType getEntityType() {
		return sharedInstance();
	}
	
	@Override
	public Entity copyEntity() {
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
