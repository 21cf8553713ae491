package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractObservable extends AbstractParameterBase implements Bindable3 {
    protected int changeCount;
    protected int indexHint;
    protected PrimaryCache owner;
    protected ParamSlot baseValue;
    protected ParamSlot extraSlot;
    protected ParamSlot bodyStage;
    protected ParamSlot controlSlot;
    protected MultiParameterValue binding;
    protected MultiParameterValue headSource;
    protected ParamSlot backupSlot;
    protected ParamSlot aftertouchValue;
    protected DeviceSlot extraSlotRef;
    protected List children;
    protected Parameter2 headNode;
    protected DeviceSlot rightChild;
    protected Parameter2 rangeGamma;
    /**
     * The listener maps are static and keyed by instance. They are created lazily on the first
     * add, and an entry is dropped once its set is empty, so an instance without listeners takes
     * no space here. Lookups depend on the instance's equals and hashCode.
     */
    private static HashMap bindingListenerMap;
    private static HashMap primaryListeners;
    private static HashMap panValueListeners;
    private static HashMap rightListeners;
    private static HashMap mainValueListeners;
    private static HashMap gainValueListeners;
    private static HashMap baseValueListeners;
    private static HashMap childListeners;
    private static HashMap bankRefs;
    private static HashMap valueListeners;
    private static HashMap nameListeners;
    private static HashMap headListeners;
    private static HashMap headListenerMap;
    private static HashMap rightListenerMap;
    private static HashMap rightListenerRemovals;
    private static HashMap stratePiBindings;

    /**
     * The argument must be a DeviceSlot. It is cast without any further check when assertions are
     * off.
     */
    protected void setSlot(Modulatable modulatable) {
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(modulatable instanceof DeviceSlot);
        assert isConsistent();
        setPrimary((DeviceSlot) modulatable);
    }

    protected void setPrimary(DeviceSlot deviceSlot) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(deviceSlot != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(deviceSlot instanceof DeviceSlot);
        assert isConsistent();
        // Setting a slot equal to the current one does nothing and fires no events. The sequence
        // below is: announce the change, store and attach the new slot, run the subclass hook,
        // notify listeners, then detach the old slot. Listeners therefore still see the old value
        // attached.
        if (!deviceSlot.equals(extraSlotRef)) {
            // This is announced before the field changes, so anything reacting to the pending
            // change still reads the previous value from this object.
            notifyValueChanging(project().primaryRef(), this, deviceSlot, true);
            final DeviceSlot oldValue = extraSlotRef;
            extraSlotRef = deviceSlot;
            if (extraSlotRef != null) {
                extraSlotRef.attachTo(project().primaryRef(), this);
                setSecondaryValue3(extraSlotRef);
            }
            onPrimaryChanged(oldValue);
            if (primaryListeners != null) {
                ListenerSet listenerSet = (ListenerSet) primaryListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, project().primaryRef()), deviceSlot, oldValue);
                }
            }
            // The old value is detached only after listeners get it, so they can still inspect its
            // owner. It is null the first time a value is set.
            if (oldValue != null) {
                oldValue.attachTo((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }

    /**
     * This hook runs after the new value is stored and attached, and before listeners fire. The
     * argument is the previous value, which may be null.
     */
    protected void onPrimaryChanged(DeviceSlot deviceSlot) {
        assert isConsistent();
    }

    public void addPrimaryListener2(ValueListener valueListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null);
        assert isConsistent();
        // Listeners may only be added while this object is not frozen. Removal has no such check.
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this._isFrozen());
        if (primaryListeners == null) {
            primaryListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) primaryListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            primaryListeners.put(this, listenerSet);
        }
        listenerSet.addListener(valueListener);
    }

    public void removePrimaryListener(ValueListener valueListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(valueListener != null);
        assert isConsistent();
        // The map is expected to exist here, but when assertions are disabled a missing map or an
        // unknown listener is silently ignored.
        assert com.drarovan.flt.document.core.master.Preconditions.check(primaryListeners != null);
        if (primaryListeners != null) {
            ListenerSet listenerSet = (ListenerSet) primaryListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    // This drops the empty set so the static map stops holding a reference to this
                    // instance.
                    primaryListeners.remove(this);
                }
            }
        }
    }

    @Override
    public List getChildren() {
        assert isConsistent();
        // The returned list is a read-only view of the live list. It shows later inserts and
        // removals, except after removeAllChildren, which replaces the list with null.
        return (this.children == null ) ? Collections.emptyList() : Collections.unmodifiableList(this.children);
    }

    public com.drarovan.ramona.core.ChildrenView newNodeRef() {
        assert isConsistent();
        return new com.drarovan.ramona.core.ChildrenView(this, project().childrenRef());
    }

    public int getChildCount() {
        assert isConsistent();
        return ( this.children == null ) ? 0 : this.children.size();
    }

    /**
     * The index must be in 0..getChildCount()-1. With no children there is no valid index.
     */
    public DeviceSlot getChild(int n) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(n >= 0);
        assert com.drarovan.flt.document.core.master.Preconditions.check(n < getChildCount());
        assert isConsistent();
        return (DeviceSlot)this.children.get(n);
    }

    public int indexOfChild(Modulatable modulatable) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(modulatable != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(modulatable instanceof DeviceSlot);
        assert isConsistent();
        // Returns -1 when there are no children or the slot is not among them. The match uses
        // equals.
        return (this.children == null ) ? -1 : this.children.indexOf(modulatable);
    }

    public void addChild(DeviceSlot deviceSlot, int n) {
        // A null child is rejected even when assertions are disabled. The other preconditions,
        // that the child is not already present, has no owner, and n is in 0..count, are checked
        // only by assertions.
        if (deviceSlot == null) {
            throw new IllegalArgumentException();
        }
        assert com.drarovan.flt.document.core.master.Preconditions.check(this.children == null || !this.children.contains(deviceSlot));
        assert com.drarovan.flt.document.core.master.Preconditions.check(deviceSlot.getOwner() == null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(n >= 0 && n <= this.getChildCount());
        assert isConsistent();
        // The list is created lazily, and removeAllChildren resets it to null. A null list and an
        // empty list both count as having no children.
        if (this.children == null ) {
            this.children = new ArrayList(10);
        }
        // Observers are notified before the insert. Inserting at n shifts the children at n and
        // after up by one. For example, inserting at 1 into [a, b] gives [a, new, b].
        this.notifyChildInserting(project().childrenRef(), this, deviceSlot, n);
        this.children.add(n, deviceSlot);
        // The child is attached to this object after it is in the list, so its owner and its
        // position in the list agree by the time the insertion events fire.
        deviceSlot.attachTo(project().childrenRef(), this);
        this.setSecondaryValue3(deviceSlot);
        if (childListeners != null ) {
            final ChildNotifier childNotifier = (ChildNotifier) childListeners.get(this);
            if (childNotifier != null ) {
                // Exactly one inserted child is reported, at index n.
                childNotifier.notifyInserted(new com.drarovan.ramona.core.ChildrenView(this,
                        project().childrenRef()), n, 1);
            }
        }
    }

    protected void removeChild(DeviceSlot deviceSlot, int n, boolean b) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(deviceSlot != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(this.children != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(this.children.contains(deviceSlot));
        assert com.drarovan.flt.document.core.master.Preconditions.check(deviceSlot.getOwner() == this);
        assert com.drarovan.flt.document.core.master.Preconditions.check(n >= 0 && n < this.children.size());
        // Removal events fire while the child is still in the list, so index n and the removed
        // child are still valid for anyone who reads the children during notification. The list is
        // changed only after that, and the child is detached last.
        assert com.drarovan.flt.document.core.master.Preconditions.check(((DeviceSlot) this.children.get(n)).equals(deviceSlot));
        assert this.isConsistent();
        this.notifyChildRemoving(project().childrenRef(), this, deviceSlot, n, b);
        if (childListeners != null ) {
            final ChildNotifier childNotifier = (ChildNotifier) childListeners.get(this);
            if (childNotifier != null ) {
                childNotifier.notifyRemoved(new com.drarovan.ramona.core.ChildrenView(this,
                        project().childrenRef()), n, 1);
            }
        }
        this.children.remove(n);
        deviceSlot.attachTo((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
    }

    /**
     * An empty or missing list does nothing and fires no events. Otherwise everything is reported
     * as a single range starting at 0 with the full size, and this is sent before any child is
     * detached.
     */
    protected void removeAllChildren() {
        assert this.isConsistent();
        if (this.children != null && !this.children.isEmpty()) {
            this.notifyChildrenRemoving(project().childrenRef(), this);
            if (childListeners != null ) {
                final ChildNotifier childNotifier = (ChildNotifier) childListeners.get(this);
                if (childNotifier != null ) {
                    childNotifier.notifyRemoved(new com.drarovan.ramona.core.ChildrenView(this,
                            project().childrenRef()), 0, this.children.size());
                }
            }
            final Iterator iterator = this.children.iterator();
            while (iterator.hasNext()) {
                ((DeviceSlot) iterator.next()).attachTo((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
            // Clearing sets the list to null rather than emptying it, so the next addChild starts
            // a new list.
            this.children = null;
        }
    }

    public void addChildListener(ChildChangeListener childChangeListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(childChangeListener != null);
        assert this.isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this._isFrozen());
        if (childListeners == null ) {
            childListeners = new HashMap();
        }
        ChildNotifier childNotifier = (ChildNotifier) childListeners.get(this);
        if (childNotifier == null ) {
            childNotifier = new ChildNotifier();
            childListeners.put(this, childNotifier);
        }
        // A fresh children view is passed on each add and remove, so the notifier has to match
        // listeners by the view's contents rather than by identity.
        childNotifier.addListener(this.newNodeRef(), childChangeListener);
    }

    public void removeChildListener(ChildChangeListener childChangeListener) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(childChangeListener != null);
        assert this.isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(childListeners != null);
        if (childListeners != null ) {
            final ChildNotifier childNotifier = (ChildNotifier) childListeners.get(this);
            if (childNotifier != null ) {
                childNotifier.removeListener(this.newNodeRef(), childChangeListener);
                if (!childNotifier.hasListeners()) {
                    childListeners.remove(this);
                }
            }
        }
    }

    public Parameter2 getHeadNode() {
        assert isConsistent();
        return headNode;
    }

    /**
     * This is final so every caller goes through applyHeadNode. Subclasses override that method to
     * adapt or check the value before it is cast and stored.
     */
    public final void setHeadNode( ParamRef pGamma ) {
        assert isConsistent();
        applyHeadNode(pGamma);
    }

    protected void applyHeadNode( ParamRef pGamma ) {
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(pGamma instanceof Parameter2);
        assert isConsistent();
        storeHeadNode((Parameter2) pGamma);
    }

    protected void storeHeadNode( Parameter2 pGamma ) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(pGamma != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(pGamma instanceof Parameter2);
        assert isConsistent();
        // The equality check is made on the new value, so a null argument fails here when
        // assertions are disabled.
        if (!pGamma.equals(headNode)) {
            notifyValueChanging(project().headNodeRef(), this, pGamma, true);
            final Parameter2 oldValue = headNode;
            headNode = pGamma;
            if (headNode != null) {
                headNode.attachTo(project().headNodeRef(), this);
                setSecondaryValue3(headNode);
            }
            onHeadNodeChanged(oldValue);
            if (headListenerMap != null) {
                ListenerSet listenerSet = (ListenerSet) headListenerMap.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, project().headNodeRef()), pGamma, oldValue);
                }
            }
            if (oldValue != null) {
                oldValue.attachTo((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }

    protected void onHeadNodeChanged( Parameter2 pGamma ) {
        assert isConsistent();
    }

    public void addHeadListener2( ValueListener eZLeftParam ) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(eZLeftParam != null);
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this._isFrozen());
        if (headListenerMap == null) {
            headListenerMap = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) headListenerMap.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            headListenerMap.put(this, listenerSet);
        }
        listenerSet.addListener(eZLeftParam);
    }

    public void removeHeadListener2( ValueListener eZLeftParam ) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(eZLeftParam != null);
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(headListenerMap != null);
        if (headListenerMap != null) {
            ListenerSet listenerSet = (ListenerSet) headListenerMap.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(eZLeftParam);
                if (listenerSet.getListenerCount() == 0) {
                    headListenerMap.remove(this);
                }
            }
        }
    }

    public DeviceSlot getRightChild() {
        assert isConsistent();
        return rightChild;
    }

    /**
     * This follows the same split as setHeadNode: a final entry point, then an overridable apply
     * step, then the store that holds the change protocol.
     */
    public final void setRightChild(Modulatable modulatable) {
        assert isConsistent();
        applyRightChild(modulatable);
    }

    protected void applyRightChild(Modulatable modulatable) {
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(modulatable instanceof DeviceSlot);
        assert isConsistent();
        storeRightChild((DeviceSlot) modulatable);
    }

    protected void storeRightChild(DeviceSlot eZRightParam) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(eZRightParam != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(eZRightParam instanceof DeviceSlot);
        assert isConsistent();
        // This follows the same ordering as setPrimary, using the right-child reference and its
        // own listener map.
        if (!eZRightParam.equals(rightChild)) {
            notifyValueChanging(project().rightChildRef(), this, eZRightParam, true);
            final DeviceSlot oldValue = rightChild;
            rightChild = eZRightParam;
            if (rightChild != null) {
                rightChild.attachTo(project().rightChildRef(), this);
                setSecondaryValue3(rightChild);
            }
            onRightChildChanged(oldValue);
            if (rightListenerMap != null) {
                ListenerSet listenerSet = (ListenerSet) rightListenerMap.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, project().rightChildRef()), eZRightParam, oldValue);
                }
            }
            if (oldValue != null) {
                oldValue.attachTo((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }

    protected void onRightChildChanged(DeviceSlot eZRightParam) {
        assert isConsistent();
    }

    public void addRightListener(ValueListener eZLeftParam) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(eZLeftParam != null);
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this._isFrozen());
        if (rightListenerMap == null) {
            rightListenerMap = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) rightListenerMap.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            rightListenerMap.put(this, listenerSet);
        }
        listenerSet.addListener(eZLeftParam);
    }

    public void removeRightListener(ValueListener eZLeftParam) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(eZLeftParam != null);
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(rightListenerMap != null);
        if (rightListenerMap != null) {
            ListenerSet listenerSet = (ListenerSet) rightListenerMap.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(eZLeftParam);
                if (listenerSet.getListenerCount() == 0) {
                    rightListenerMap.remove(this);
                }
            }
        }
    }

    public Parameter2 getTailNode() {
        assert isConsistent();
        return rangeGamma;
    }

    public final void setTailNode( ParamRef pGamma ) {
        assert isConsistent();
        applyTailNode(pGamma);
    }

    protected void applyTailNode( ParamRef pGamma ) {
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(pGamma instanceof Parameter2);
        assert isConsistent();
        storeTailNode((Parameter2) pGamma);
    }

    protected void storeTailNode( Parameter2 pGamma ) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(pGamma != null);
        assert com.drarovan.flt.document.core.master.Preconditions.check(pGamma instanceof Parameter2);
        assert isConsistent();
        // The tail node is kept in rangeGamma and announced under the range reference. Its
        // listeners are stored in mainValueListeners, which is the map that addTailListener2
        // fills.
        if (!pGamma.equals(rangeGamma)) {
            notifyValueChanging(project().rangeRef(), this, pGamma, true);
            final Parameter2 oldValue = rangeGamma;
            rangeGamma = pGamma;
            if (rangeGamma != null) {
                rangeGamma.attachTo(project().rangeRef(), this);
                setSecondaryValue3(rangeGamma);
            }
            onTailNodeChanged(oldValue);
            if (mainValueListeners != null) {
                ListenerSet listenerSet = (ListenerSet) mainValueListeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, project().rangeRef()), pGamma, oldValue);
                }
            }
            if (oldValue != null) {
                oldValue.attachTo((ChangeContext)null, (com.drarovan.ramona.core.AbstractNode)null);
            }
        }
    }

    protected void onTailNodeChanged( Parameter2 pGamma ) {
        assert isConsistent();
    }

    public void addTailListener2( ValueListener eZLeftParam ) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(eZLeftParam != null);
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(!this._isFrozen());
        if (mainValueListeners == null) {
            mainValueListeners = new HashMap();
        }
        ListenerSet listenerSet = (ListenerSet) mainValueListeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            mainValueListeners.put(this, listenerSet);
        }
        listenerSet.addListener(eZLeftParam);
    }

    public void removeTailListener2( ValueListener eZLeftParam ) {
        assert com.drarovan.flt.document.core.master.Preconditions.check(eZLeftParam != null);
        assert isConsistent();
        assert com.drarovan.flt.document.core.master.Preconditions.check(mainValueListeners != null);
        if (mainValueListeners != null) {
            ListenerSet listenerSet = (ListenerSet) mainValueListeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(eZLeftParam);
                if (listenerSet.getListenerCount() == 0) {
                    mainValueListeners.remove(this);
                }
            }
        }
    }

}
