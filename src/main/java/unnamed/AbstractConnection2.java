package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.FloatParameterRef;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.HashMap;

/**
* Base class for {@link Connection2} nodes.
*/
public abstract class AbstractConnection2 extends BaseNode2 implements Pointers {
    
    /**
     * Instances start with every reference null, value 0.0f and enabled false until initialize is
     * called.
     */
    protected AbstractConnection2() {
    }
    
    /** Inits all attributes. */
    protected final void initialize(Target4 source,
                                    Target4 target,
                                    Target4 parent,
                                    Target4 child,
                                    Target4 next,
                                    Target4 previous,
                                    Target4 owner,
                                    float value) {
        // Each reference is only checked when assertions are enabled; without them a null is
        // stored as given.
        assert Assert3.check(source != null);
        this.source = source;
        assert Assert3.check(target != null);
        this.target = target;
        assert Assert3.check(parent != null);
        this.parent = parent;
        assert Assert3.check(child != null);
        this.child = child;
        assert Assert3.check(next != null);
        this.next = next;
        assert Assert3.check(previous != null);
        this.previous = previous;
        assert Assert3.check(owner != null);
        this.owner = owner;
        this.value = value;
    }
    
    /** Drops all listeners registered for this node, then disposes it. */
    @Override
    public void dispose() {
        // The listener maps are static and keyed by node, so every map that exists must drop this
        // node's entry. Otherwise the map would keep the disposed node reachable and keep its
        // listeners registered.
        assert Assert3.check(!isDisposed());
        if (sourceListeners != null) {
            sourceListeners.remove(this);
        }
        if (targetListeners != null) {
            targetListeners.remove(this);
        }
        if (parentListeners != null) {
            parentListeners.remove(this);
        }
        if (childListeners != null) {
            childListeners.remove(this);
        }
        if (nextListeners != null) {
            nextListeners.remove(this);
        }
        if (previousListeners != null) {
            previousListeners.remove(this);
        }
        if (ownerListeners != null) {
            ownerListeners.remove(this);
        }
        if (valueListeners != null) {
            valueListeners.remove(this);
        }
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        // Runs last, after the entries are gone, so no listener of this node survives its
        // disposal.
        super.dispose();
    }
    
    /** Creates a copy of this node. */
    public Connection2 createView() {
        return (Connection2) new ParameterCopier().copy((Connection2) this);
    }
    
    /** getKind returns the kind object of this abstract node */
    public ConnectionKind getKind() {
        return ConnectionKind.INSTANCE;
    }
    
    /** Target4 getSource: returns current value of attribute source. */
    public Target4 getSource() {
        assert isValid();
        return source;
    }
    
    /** setSource: sets attribute source from the given reference. */
    public void setSource(TargetRef source) {
        assert isValid();
        assert Assert3.check(source instanceof Target4);
        assert isValid();
        applySource((Target4) source);
    }
    
    /** applySource: sets attribute source to a new value. */
    protected void applySource(Target4 source) {
        assert source != null;
        assert source instanceof Target4;
        assert isValid();
        // Only a STRONG slot attaches and retains its value. For any other strength the node just
        // holds the field, and the old value is never detached.
        boolean sourceStrong = getKind().sourceSlot().getStrength() == ReferenceStrength.STRONG;
        // A value equal to the current one is a no-op: no beforeChange, callback or event. An
        // equal but distinct object is not stored either.
        if (!source.equals(this.source)) {
            // Called before the field changes, so the hook still sees the old value on this node.
            beforeChange(getKind().sourceSlot(), this, source, false);
            Target4 old = this.source;
            this.source = source;
            if (source != null && sourceStrong) {
                source.attach(getKind().sourceSlot(), this);
                retain(source);
            }
            // Subclass hook; it runs before external listeners, so overrides can update derived
            // state that the listeners might read.
            onSourceChanged(old);
            if (sourceListeners != null) {
                ListenerSet _listeners = (ListenerSet) sourceListeners.get(this);
                if (_listeners != null) {
                    _listeners.fireValueChanged(new ValueChangeEvent(this, getKind().sourceSlot()), source, old);
                }
            }
            // Detaching the old value comes last so the callback and listeners can still look at
            // it. Moving this earlier would let them see a detached old value.
            if (old != null && sourceStrong) {
                old.attach((ReferenceSlot) null, (AbstractNode) null);
            }
        }
    }
    
    /** Callback method, called when the source has changed. */
    protected void onSourceChanged(Target4 old) {
        assert isValid();
    }
    /**
     * Static and shared by all instances: keys are nodes and values are their ListenerSet. It is
     * created lazily on the first add and stays null until then.
     */
    private static HashMap sourceListeners;
    
    /** Adds a listener which is called when the source has changed.
    * @param l the listener to be called. Must not be null. */
    public void addSourceListener(ValueListener l) {
        assert Assert3.check((l != null));
        assert isValid();
        assert Assert3.check(!isDisposed());
        if (sourceListeners == null) {
            sourceListeners = new HashMap();
        }
        // One ListenerSet per node, created on that node's first listener.
        ListenerSet _listeners = (ListenerSet) sourceListeners.get(this);
        if (_listeners == null) {
            _listeners = new ListenerSet();
            sourceListeners.put(this, _listeners);
        }
        _listeners.addListener(l);
    }
    
    /** Removes a listener which is called when the source has changed.
    * @param l the listener to be removed. Must not be null. */
    public void removeSourceListener(ValueListener l) {
        assert Assert3.check((l != null));
        assert isValid();
        assert Assert3.check((sourceListeners != null));
        if (sourceListeners != null) {
            ListenerSet _listeners = (ListenerSet) sourceListeners.get(this);
            if (_listeners != null) {
                _listeners.removeListener(l);
                // The node's entry is dropped once its set is empty, so the static map holds no
                // reference to nodes without listeners.
                if (_listeners.getListenerCount() == 0) {
                    sourceListeners.remove(this);
                }
            }
        }
    }
    
    /** Target4 getTarget: returns current value of attribute target. */
    public Target4 getTarget() {
        assert isValid();
        return target;
    }
    
    /** setTarget: sets attribute target from the given reference. */
    public void setTarget(TargetRef target) {
        assert isValid();
        assert Assert3.check(target instanceof Target4);
        assert isValid();
        applyTarget((Target4) target);
    }
    
    /** applyTarget: sets attribute target to a new value. */
    protected void applyTarget(Target4 target) {
        assert target != null;
        assert target instanceof Target4;
        assert isValid();
        boolean targetStrong = getKind().targetSlot().getStrength() == ReferenceStrength.STRONG;
        if (!target.equals(this.target)) {
            beforeChange(getKind().targetSlot(), this, target, false);
            Target4 old = this.target;
            this.target = target;
            if (target != null && targetStrong) {
                target.attach(getKind().targetSlot(), this);
                retain(target);
            }
            onTargetChanged(old);
            if (targetListeners != null) {
                ListenerSet _listeners = (ListenerSet) targetListeners.get(this);
                if (_listeners != null) {
                    _listeners.fireValueChanged(new ValueChangeEvent(this, getKind().targetSlot()), target, old);
                }
            }
            if (old != null && targetStrong) {
                old.attach((ReferenceSlot) null, (AbstractNode) null);
            }
        }
    }
    
    /** Callback method, called when the target has changed. */
    protected void onTargetChanged(Target4 old) {
        assert isValid();
    }
    private static HashMap targetListeners;
    
    /** Adds a listener which is called when the target has changed.
    * @param l the listener to be called. Must not be null. */
    public void addTargetListener(ValueListener l) {
        assert Assert3.check((l != null));
        assert isValid();
        assert Assert3.check(!isDisposed());
        if (targetListeners == null) {
            targetListeners = new HashMap();
        }
        ListenerSet _listeners = (ListenerSet) targetListeners.get(this);
        if (_listeners == null) {
            _listeners = new ListenerSet();
            targetListeners.put(this, _listeners);
        }
        _listeners.addListener(l);
    }
    
    /** Removes a listener which is called when the target has changed.
    * @param l the listener to be removed. Must not be null. */
    public void removeTargetListener(ValueListener l) {
        assert Assert3.check((l != null));
        assert isValid();
        assert Assert3.check((targetListeners != null));
        if (targetListeners != null) {
            ListenerSet _listeners = (ListenerSet) targetListeners.get(this);
            if (_listeners != null) {
                _listeners.removeListener(l);
                if (_listeners.getListenerCount() == 0) {
                    targetListeners.remove(this);
                }
            }
        }
    }
    
    /** Target4 getParent: returns current value of attribute parent. */
    public Target4 getParent() {
        assert isValid();
        return parent;
    }
    
    /** setParent: sets attribute parent from the given reference. */
    public void setParent(TargetRef parent) {
        assert isValid();
        assert Assert3.check(parent instanceof Target4);
        assert isValid();
        applyParent((Target4) parent);
    }
    
    /** applyParent: sets attribute parent to a new value. */
    protected void applyParent(Target4 parent) {
        assert parent != null;
        assert parent instanceof Target4;
        assert isValid();
        boolean parentStrong = getKind().parentSlot().getStrength() == ReferenceStrength.STRONG;
        if (!parent.equals(this.parent)) {
            beforeChange(getKind().parentSlot(), this, parent, false);
            Target4 old = this.parent;
            this.parent = parent;
            if (parent != null && parentStrong) {
                parent.attach(getKind().parentSlot(), this);
                retain(parent);
            }
            onParentChanged(old);
            if (parentListeners != null) {
                ListenerSet _listeners = (ListenerSet) parentListeners.get(this);
                if (_listeners != null) {
                    _listeners.fireValueChanged(new ValueChangeEvent(this, getKind().parentSlot()), parent, old);
                }
            }
            if (old != null && parentStrong) {
                old.attach((ReferenceSlot) null, (AbstractNode) null);
            }
        }
    }
    
    /** Callback method, called when the parent has changed. */
    protected void onParentChanged(Target4 old) {
        assert isValid();
    }
    private static HashMap parentListeners;
    
    /** Adds a listener which is called when the parent has changed.
    * @param l the listener to be called. Must not be null. */
    public void addParentListener(ValueListener l) {
        assert Assert3.check((l != null));
        assert isValid();
        assert Assert3.check(!isDisposed());
        if (parentListeners == null) {
            parentListeners = new HashMap();
        }
        ListenerSet _listeners = (ListenerSet) parentListeners.get(this);
        if (_listeners == null) {
            _listeners = new ListenerSet();
            parentListeners.put(this, _listeners);
        }
        _listeners.addListener(l);
    }
    
    /** Removes a listener which is called when the parent has changed.
    * @param l the listener to be removed. Must not be null. */
    public void removeParentListener(ValueListener l) {
        assert Assert3.check((l != null));
        assert isValid();
        assert Assert3.check((parentListeners != null));
        if (parentListeners != null) {
            ListenerSet _listeners = (ListenerSet) parentListeners.get(this);
            if (_listeners != null) {
                _listeners.removeListener(l);
                if (_listeners.getListenerCount() == 0) {
                    parentListeners.remove(this);
                }
            }
        }
    }
    
    /** Target4 getNext: returns current value of attribute next. */
    public Target4 getNext() {
        assert isValid();
        return next;
    }
    
    /** setNext: sets attribute next from the given reference. */
    public void setNext(TargetRef next) {
        assert isValid();
        assert Assert3.check(next instanceof Target4);
        assert isValid();
        applyNext((Target4) next);
    }
    
    /** applyNext: sets attribute next to a new value. */
    protected void applyNext(Target4 next) {
        assert next != null;
        assert next instanceof Target4;
        assert isValid();
        boolean nextStrong = getKind().nextSlot().getStrength() == ReferenceStrength.STRONG;
        if (!next.equals(this.next)) {
            beforeChange(getKind().nextSlot(), this, next, false);
            Target4 old = this.next;
            this.next = next;
            if (next != null && nextStrong) {
                next.attach(getKind().nextSlot(), this);
                retain(next);
            }
            onNextChanged(old);
            if (nextListeners != null) {
                ListenerSet _listeners = (ListenerSet) nextListeners.get(this);
                if (_listeners != null) {
                    _listeners.fireValueChanged(new ValueChangeEvent(this, getKind().nextSlot()), next, old);
                }
            }
            if (old != null && nextStrong) {
                old.attach((ReferenceSlot) null, (AbstractNode) null);
            }
        }
    }
    
    /** Callback method, called when the next has changed. */
    protected void onNextChanged(Target4 old) {
        assert isValid();
    }
    private static HashMap nextListeners;
    
    /** Adds a listener which is called when the next has changed.
    * @param l the listener to be called. Must not be null. */
    public void addNextListener(ValueListener l) {
        assert Assert3.check((l != null));
        assert isValid();
        assert Assert3.check(!isDisposed());
        if (nextListeners == null) {
            nextListeners = new HashMap();
        }
        ListenerSet _listeners = (ListenerSet) nextListeners.get(this);
        if (_listeners == null) {
            _listeners = new ListenerSet();
            nextListeners.put(this, _listeners);
        }
        _listeners.addListener(l);
    }
    
    /** Removes a listener which is called when the next has changed.
    * @param l the listener to be removed. Must not be null. */
    public void removeNextListener(ValueListener l) {
        assert Assert3.check((l != null));
        assert isValid();
        assert Assert3.check((nextListeners != null));
        if (nextListeners != null) {
            ListenerSet _listeners = (ListenerSet) nextListeners.get(this);
            if (_listeners != null) {
                _listeners.removeListener(l);
                if (_listeners.getListenerCount() == 0) {
                    nextListeners.remove(this);
                }
            }
        }
    }
    
    /** Target4 getPrevious: returns current value of attribute previous. */
    public Target4 getPrevious() {
        assert isValid();
        return previous;
    }
    
    /** setPrevious: sets attribute previous from the given reference. */
    public void setPrevious(TargetRef previous) {
        assert isValid();
        assert Assert3.check(previous instanceof Target4);
        assert isValid();
        applyPrevious((Target4) previous);
    }
    
    /** applyPrevious: sets attribute previous to a new value. */
    protected void applyPrevious(Target4 previous) {
        assert previous != null;
        assert previous instanceof Target4;
        assert isValid();
        boolean previousStrong = getKind().previousSlot().getStrength() == ReferenceStrength.STRONG;
        if (!previous.equals(this.previous)) {
            beforeChange(getKind().previousSlot(), this, previous, false);
            Target4 old = this.previous;
            this.previous = previous;
            if (previous != null && previousStrong) {
                previous.attach(getKind().previousSlot(), this);
                retain(previous);
            }
            onPreviousChanged(old);
            if (previousListeners != null) {
                ListenerSet _listeners = (ListenerSet) previousListeners.get(this);
                if (_listeners != null) {
                    _listeners.fireValueChanged(new ValueChangeEvent(this, getKind().previousSlot()), previous, old);
                }
            }
            if (old != null && previousStrong) {
                old.attach((ReferenceSlot) null, (AbstractNode) null);
            }
        }
    }
    
    /** Callback method, called when the previous has changed. */
    protected void onPreviousChanged(Target4 old) {
        assert isValid();
    }
    private static HashMap previousListeners;
    
    /** Adds a listener which is called when the previous has changed.
    * @param l the listener to be called. Must not be null. */
    public void addPreviousListener(ValueListener l) {
        assert Assert3.check((l != null));
        assert isValid();
        assert Assert3.check(!isDisposed());
        if (previousListeners == null) {
            previousListeners = new HashMap();
        }
        ListenerSet _listeners = (ListenerSet) previousListeners.get(this);
        if (_listeners == null) {
            _listeners = new ListenerSet();
            previousListeners.put(this, _listeners);
        }
        _listeners.addListener(l);
    }
    
    /** Removes a listener which is called when the previous has changed.
    * @param l the listener to be removed. Must not be null. */
    public void removePreviousListener(ValueListener l) {
        assert Assert3.check((l != null));
        assert isValid();
        assert Assert3.check((previousListeners != null));
        if (previousListeners != null) {
            ListenerSet _listeners = (ListenerSet) previousListeners.get(this);
            if (_listeners != null) {
                _listeners.removeListener(l);
                if (_listeners.getListenerCount() == 0) {
                    previousListeners.remove(this);
                }
            }
        }
    }
    
    /** Target4 getChild: returns current value of attribute child. */
    public Target4 getChild() {
        assert isValid();
        return child;
    }
    
    /** setChild: sets attribute child from the given reference. */
    public void setChild(TargetRef child) {
        assert isValid();
        assert Assert3.check(child instanceof Target4);
        assert isValid();
        applyChild((Target4) child);
    }
    
    /** applyChild: sets attribute child to a new value. */
    protected void applyChild(Target4 child) {
        assert child != null;
        assert child instanceof Target4;
        assert isValid();
        boolean childStrong = getKind().childSlot().getStrength() == ReferenceStrength.STRONG;
        if (!child.equals(this.child)) {
            beforeChange(getKind().childSlot(), this, child, false);
            Target4 old = this.child;
            this.child = child;
            if (child != null && childStrong) {
                child.attach(getKind().childSlot(), this);
                retain(child);
            }
            onChildChanged(old);
            if (childListeners != null) {
                ListenerSet _listeners = (ListenerSet) childListeners.get(this);
                if (_listeners != null) {
                    _listeners.fireValueChanged(new ValueChangeEvent(this, getKind().childSlot()), child, old);
                }
            }
            if (old != null && childStrong) {
                old.attach((ReferenceSlot) null, (AbstractNode) null);
            }
        }
    }
    
    /** Callback method, called when the child has changed. */
    protected void onChildChanged(Target4 old) {
        assert isValid();
    }
    private static HashMap childListeners;
    
    /** Adds a listener which is called when the child has changed.
    * @param l the listener to be called. Must not be null. */
    public void addChildListener(ValueListener l) {
        assert Assert3.check((l != null));
        assert isValid();
        assert Assert3.check(!isDisposed());
        if (childListeners == null) {
            childListeners = new HashMap();
        }
        ListenerSet _listeners = (ListenerSet) childListeners.get(this);
        if (_listeners == null) {
            _listeners = new ListenerSet();
            childListeners.put(this, _listeners);
        }
        _listeners.addListener(l);
    }
    
    /** Removes a listener which is called when the child has changed.
    * @param l the listener to be removed. Must not be null. */
    public void removeChildListener(ValueListener l) {
        assert Assert3.check((l != null));
        assert isValid();
        assert Assert3.check((childListeners != null));
        if (childListeners != null) {
            ListenerSet _listeners = (ListenerSet) childListeners.get(this);
            if (_listeners != null) {
                _listeners.removeListener(l);
                if (_listeners.getListenerCount() == 0) {
                    childListeners.remove(this);
                }
            }
        }
    }
    
    /** setOwner: sets attribute owner from the given reference. */
    public void setOwner(TargetRef owner) {
        assert isValid();
        assert Assert3.check(owner instanceof Target4);
        assert isValid();
        applyOwner((Target4) owner);
    }
    
    /** applyOwner: sets attribute owner to a new value. */
    protected void applyOwner(Target4 owner) {
        assert owner != null;
        assert owner instanceof Target4;
        assert isValid();
        boolean ownerStrong = getKind().ownerSlot().getStrength() == ReferenceStrength.STRONG;
        if (!owner.equals(this.owner)) {
            beforeChange(getKind().ownerSlot(), this, owner, false);
            Target4 old = this.owner;
            this.owner = owner;
            if (owner != null && ownerStrong) {
                owner.attach(getKind().ownerSlot(), this);
                retain(owner);
            }
            onOwnerChanged(old);
            if (ownerListeners != null) {
                ListenerSet _listeners = (ListenerSet) ownerListeners.get(this);
                if (_listeners != null) {
                    _listeners.fireValueChanged(new ValueChangeEvent(this, getKind().ownerSlot()), owner, old);
                }
            }
            if (old != null && ownerStrong) {
                old.attach((ReferenceSlot) null, (AbstractNode) null);
            }
        }
    }
    
    /** Callback method, called when the owner has changed. */
    protected void onOwnerChanged(Target4 old) {
        assert isValid();
    }
    private static HashMap ownerListeners;
    
    /** Adds a listener which is called when the owner has changed.
    * @param l the listener to be called. Must not be null. */
    public void addOwnerListener(ValueListener l) {
        assert Assert3.check((l != null));
        assert isValid();
        assert Assert3.check(!isDisposed());
        if (ownerListeners == null) {
            ownerListeners = new HashMap();
        }
        ListenerSet _listeners = (ListenerSet) ownerListeners.get(this);
        if (_listeners == null) {
            _listeners = new ListenerSet();
            ownerListeners.put(this, _listeners);
        }
        _listeners.addListener(l);
    }
    
    /** Removes a listener which is called when the owner has changed.
    * @param l the listener to be removed. Must not be null. */
    public void removeOwnerListener(ValueListener l) {
        assert Assert3.check((l != null));
        assert isValid();
        assert Assert3.check((ownerListeners != null));
        if (ownerListeners != null) {
            ListenerSet _listeners = (ListenerSet) ownerListeners.get(this);
            if (_listeners != null) {
                _listeners.removeListener(l);
                if (_listeners.getListenerCount() == 0) {
                    ownerListeners.remove(this);
                }
            }
        }
    }
    
    /** Target4 getOwnerNode: returns current value of attribute owner. */
    public Target4 getOwnerNode() {
        assert isValid();
        return owner;
    }
    
    /** getValueHandle: returns a handle to parameter value. */
    public FloatParameterRef getValueHandle() {
        // A new handle is created on every call. It pairs this node with the value slot rather
        // than holding the number.
        assert isValid();
        return new FloatParameterRef(this, getKind().valueSlot());
    }
    
    /** value : Float */
    public float getValue() {
        assert isValid();
        return value;
    }
    
    /** setValue: apply value to this float attribute. */
    public void setValue(float value) {
        assert isValid();
        applyValue(value);
    }
    
    /** applyValue: sets parameter to a new value. */
    protected void applyValue(float value) {
        assert isValid();
        // Uses float comparison. Changing 0.0f to -0.0f counts as no change and fires nothing. A
        // NaN never equals itself, so setting NaN again fires every time.
        if (value != this.value) {
            // Called before the field changes, so the hook still sees the old value.
            beforeChange(getKind().valueSlot(), this, value);
            float old = this.value;
            this.value = value;
            onValueChanged(old);
            if (valueListeners != null) {
                ListenerSet _listeners = (ListenerSet) valueListeners.get(this);
                if (_listeners != null) {
                    _listeners.fireValueChanged(getValueHandle(), value, old);
                }
            }
        }
    }
    
    /**
     * Defaults to 0.0f, and initialize overwrites it.
     */
    protected float value = 0.0f;
    
    /** Callback method, called when the value has changed. */
    protected void onValueChanged(float old) {
        assert isValid();
    }
    private static HashMap valueListeners;
    
    /** Adds a listener which is called when the value has changed.
    * @param l the listener to be called. Must not be null. */
    public void addValueListener(ValueListener l) {
        assert Assert3.check((l != null));
        assert isValid();
        assert Assert3.check(!isDisposed());
        if (valueListeners == null) {
            valueListeners = new HashMap();
        }
        ListenerSet _listeners = (ListenerSet) valueListeners.get(this);
        if (_listeners == null) {
            _listeners = new ListenerSet();
            valueListeners.put(this, _listeners);
        }
        _listeners.addListener(l);
    }
    
    /** Removes a listener which is called when the value has changed.
    * @param l the listener to be removed. */
    public void removeValueListener(ValueListener l) {
        assert isValid();
        assert Assert3.check((valueListeners != null));
        if (valueListeners != null) {
            ListenerSet _listeners = (ListenerSet) valueListeners.get(this);
            if (_listeners != null) {
                _listeners.removeListener(l);
                if (_listeners.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }
    }
    
    /** BoolParameterRef getEnabledHandle: returns a handle to parameter enabled. */
    public BoolParameterRef getEnabledHandle() {
        // A new handle on every call, paired with the enabled slot.
        assert isValid();
        return new BoolParameterRef(this, getKind().enabledSlot());
    }
    
    /** enabled : Bool */
    public boolean isEnabled() {
        assert isValid();
        return enabled;
    }
    
    /** setEnabled: apply value to this bool attribute. */
    public void setEnabled(boolean enabled) {
        assert isValid();
        applyEnabled(enabled);
    }
    
    /** applyEnabled: sets parameter to a new value. */
    protected void applyEnabled(boolean enabled) {
        assert isValid();
        // Setting the current state again fires nothing.
        if (enabled != this.enabled) {
            beforeChange(getKind().enabledSlot(), this, enabled);
            boolean old = this.enabled;
            this.enabled = enabled;
            onEnabledChanged(old);
            if (enabledListeners != null) {
                ListenerSet _listeners = (ListenerSet) enabledListeners.get(this);
                if (_listeners != null) {
                    _listeners.fireValueChanged(getEnabledHandle(), enabled, old);
                }
            }
        }
    }
    
    /**
     * Defaults to false, and initialize does not change it.
     */
    protected boolean enabled = false;
    
    /** Callback method, called when the enabled has changed. */
    protected void onEnabledChanged(boolean old) {
        assert isValid();
    }
    private static HashMap enabledListeners;
    
    /** Adds a listener which is called when the enabled has changed.
    * @param l the listener to be called. Must not be null. */
    public void addEnabledListener(ValueListener l) {
        assert Assert3.check((l != null));
        assert isValid();
        assert Assert3.check(!isDisposed());
        if (enabledListeners == null) {
            enabledListeners = new HashMap();
        }
        ListenerSet _listeners = (ListenerSet) enabledListeners.get(this);
        if (_listeners == null) {
            _listeners = new ListenerSet();
            enabledListeners.put(this, _listeners);
        }
        _listeners.addListener(l);
    }
    
    /** Removes a listener which is called when the enabled has changed.
    * @param l the listener to be removed. */
    public void removeEnabledListener(ValueListener l) {
        assert isValid();
        assert Assert3.check((enabledListeners != null));
        if (enabledListeners != null) {
            ListenerSet _listeners = (ListenerSet) enabledListeners.get(this);
            if (_listeners != null) {
                _listeners.removeListener(l);
                if (_listeners.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }
    
    /**
     * Returns the shared kind object, not anything specific to this instance.
     */
    @Override
    public ParameterType9 getParameterHandle() {
        return getKind();
    }
    
    /**
     * Returns a fresh copy from createView, not this node. Changes to the result do not go through
     * this node's listeners.
     */
    @Override
    public Container getContainer() {
        return createView();
    }
    
    @Override
    public Context3 getContext() {
        return getKind();
    }
    
    /**
     * Returns a fresh copy like getContainer, so repeated calls give different objects.
     */
    @Override
    public BaseNode2 getNode() {
        return createView();
    }
    
    @Override
    public AbstractNode getAbstractNode() {
        return createView();
    }
    
    @Override
    public ParameterSource3 getParameterSource() {
        return getKind();
    }
    
    /**
     * Delegates to createView instead of Object.clone, so the copy is made by ParameterCopier.
     */
    @Override
    public Object clone() {
        return createView();
    }
    /**
     * These fields are written by initialize and by the apply methods. Subclasses that write them
     * directly bypass beforeChange, attach and listeners.
     */
    protected Target4 source;
    protected Target4 target;
    protected Target4 parent;
    protected Target4 child;
    protected Target4 next;
    protected Target4 previous;
    protected Target4 owner;
}
