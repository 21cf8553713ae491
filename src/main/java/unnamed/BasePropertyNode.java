/*
 * Defines a property node holding four links to other targets plus three decimal settings and one
 * whole-number setting, each with a getter, a public setter and a protected change routine. Every
 * change routine first drops unchanged values, then records the edit through recordChange, stores
 * the new value, calls an overridable hook with the old value and finally notifies listeners.
 * Listeners live in static per-property HashMaps keyed by the node itself, so all instances share
 * those eight maps and each node owns at most one ListenerSet per property. release removes this
 * node's entries from every map before the base class releases it, and all the copy-style
 * accessors produce a fresh copy through ParameterCopier.
 */
package unnamed;

public abstract class BasePropertyNode extends BaseNode2 implements Bound {

    /**
     * Stay null after construction until initRefs runs; the change routines later replace them one
     * at a time.
     */
    protected Target4 firstRef;
    protected Target4 secondRef;
    protected Target4 thirdRef;
    protected Target4 fourthRef;

    /**
     * Starting values a new node reports before any setter runs; setters that receive these same
     * values record nothing and notify no one.
     */
    protected double width = 20;
    protected double ratio = 0.5;
    protected double factor = 2.;
    protected int count = 21;

    // Listener sets are shared across all instances, keyed by node and created on first use.
    private static java.util.HashMap firstListeners;
    private static java.util.HashMap secondListeners;
    private static java.util.HashMap thirdListeners;
    private static java.util.HashMap fourthListeners;
    private static java.util.HashMap widthListeners;
    private static java.util.HashMap ratioListeners;
    private static java.util.HashMap factorListeners;
    private static java.util.HashMap countListeners;

    /**
     * Leaves the four references null, so a subclass is expected to call initRefs before anything
     * reads them.
     */
    protected BasePropertyNode() {
    }

    /**
     * Assigns the four references straight into the fields, bypassing recordChange, connect,
     * adopt, the change hooks and listeners, so it suits initial wiring rather than later edits.
     */
    protected final void initRefs(final Target4 firstRef, final Target4 secondRef, final Target4 thirdRef, final Target4 fourthRef) {
        assert Assert3.check(firstRef != null);
        this.firstRef = firstRef;
        assert Assert3.check(secondRef != null);
        this.secondRef = secondRef;
        assert Assert3.check(thirdRef != null);
        this.thirdRef = thirdRef;
        assert Assert3.check(fourthRef != null);
        this.fourthRef = fourthRef;
    }

    /**
     * Requires that the node is not yet released; each map is checked for null because it only
     * exists after some node first registered that kind of listener, and removing this node's key
     * lets the shared maps stop holding it.
     */
    @Override
    public void release() {
        assert Assert3.check(!isReleased());
        if (firstListeners != null) {
            firstListeners.remove(this);
        }
        if (secondListeners != null) {
            secondListeners.remove(this);
        }
        if (thirdListeners != null) {
            thirdListeners.remove(this);
        }
        if (fourthListeners != null) {
            fourthListeners.remove(this);
        }
        if (widthListeners != null) {
            widthListeners.remove(this);
        }
        if (ratioListeners != null) {
            ratioListeners.remove(this);
        }
        if (factorListeners != null) {
            factorListeners.remove(this);
        }
        if (countListeners != null) {
            countListeners.remove(this);
        }
        super.release();
    }

    /**
     * Every copy-style accessor at the end of the class delegates here, so changing how copies are
     * made changes all of them.
     */
    public PropertyNode copy() {
        return (PropertyNode)new com.drarovan.ramona.core.ParameterCopier().copy((PropertyNode)this);
    }

    /**
     * Always PROPERTY; the contexts for all eight properties and the model, context and scope
     * accessors are taken from this value.
     */
    public NodeKind getKind() {
        return NodeKind.PROPERTY;
    }

    public Target4 getFirstRef() {
        assert isAccessible();
        return firstRef;
    }

    /**
     * The assertion checks the type only when assertions are enabled; otherwise a TargetRef that
     * is not a Target4 fails at the cast with a ClassCastException.
     */
    public void setFirstRef(final TargetRef ref) {
        assert isAccessible();
        assert Assert3.check(ref instanceof Target4);
        assert isAccessible();
        changeFirstRef((Target4)ref);
    }

    /**
     * The other three reference change routines follow the same sequence, with only the field,
     * context and listener map differing.
     */
    protected void changeFirstRef(final Target4 ref) {
        assert ref != null;
        assert ref instanceof Target4;
        assert isAccessible();
        // Only references in a STRONG context are connected to and adopted by this node, and only
        // those are disconnected when replaced.
        final boolean strong = (getKind().firstContext().getStrength() == ReferenceStrength.STRONG);
        // Uses equals, not identity, so an equal but distinct target counts as no change: nothing
        // is recorded, connected or fired.
        if (!ref.equals(firstRef)) {
            // The change is recorded while the field still holds the previous reference, before
            // anything else is touched.
            recordChange(getKind().firstContext(), this, ref, false);
            final Target4 oldRef = firstRef;
            firstRef = ref;
            // The new target is connected with this node's context and adopted before the hook and
            // listeners run, so both already see it attached.
            if (ref != null && strong) {
                ref.connect(getKind().firstContext(), this);
                adopt(ref);
            }
            // The hook receives the replaced reference, which is null the first time if initRefs
            // was never called.
            onFirstRefChanged(oldRef);
            if (firstListeners != null) {
                final ListenerSet listeners = (ListenerSet)firstListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getKind().firstContext()), ref, oldRef);
                }
            }
            // The old target is detached only after listeners have been told, so during
            // notification it is still connected.
            if (oldRef != null && strong) {
                oldRef.connect(null, null);
            }
        }
    }

    /**
     * Empty extension point; subclasses override it to react after the field holds the new
     * reference.
     */
    protected void onFirstRefChanged(final Target4 oldRef) {
        assert isAccessible();
    }

    /**
     * Listeners are kept per node in a shared map, so the same listener added to two nodes is
     * stored in two separate sets.
     */
    public void addFirstRefListener(final ValueListener listener) {
        assert Assert3.check(listener != null);
        assert isAccessible();
        assert Assert3.check(!isReleased());
        // The map is created lazily on the first registration of any node, which is why every
        // reader checks it for null.
        if (firstListeners == null) {
            firstListeners = new java.util.HashMap();
        }
        ListenerSet listeners = (ListenerSet)firstListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            firstListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Does nothing when the map or this node's set is missing, apart from the assertion when
     * assertions are enabled.
     */
    public void removeFirstRefListener(final ValueListener listener) {
        assert Assert3.check(listener != null);
        assert isAccessible();
        assert Assert3.check(firstListeners != null);
        if (firstListeners != null) {
            final ListenerSet listeners = (ListenerSet)firstListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Removing the empty set means later changes skip firing entirely and the map no
                // longer keeps this node as a key.
                if (listeners.getListenerCount() == 0) {
                    firstListeners.remove(this);
                }
            }
        }
    }

    public Target4 getSecondRef() {
        assert isAccessible();
        return secondRef;
    }

    /**
     * Same contract as setFirstRef, applied to the second reference.
     */
    public void setSecondRef(final TargetRef ref) {
        assert isAccessible();
        assert Assert3.check(ref instanceof Target4);
        assert isAccessible();
        changeSecondRef((Target4)ref);
    }

    /**
     * Same sequence as changeFirstRef: record, swap, connect and adopt if strong, hook, notify,
     * then disconnect the old target.
     */
    protected void changeSecondRef(final Target4 ref) {
        assert ref != null;
        assert ref instanceof Target4;
        assert isAccessible();
        final boolean strong = (getKind().secondContext().getStrength() == ReferenceStrength.STRONG);
        if (!ref.equals(secondRef)) {
            recordChange(getKind().secondContext(), this, ref, false);
            final Target4 oldRef = secondRef;
            secondRef = ref;
            if (ref != null && strong) {
                ref.connect(getKind().secondContext(), this);
                adopt(ref);
            }
            onSecondRefChanged(oldRef);
            if (secondListeners != null) {
                final ListenerSet listeners = (ListenerSet)secondListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getKind().secondContext()), ref, oldRef);
                }
            }
            if (oldRef != null && strong) {
                oldRef.connect(null, null);
            }
        }
    }

    protected void onSecondRefChanged(final Target4 oldRef) {
        assert isAccessible();
    }

    public void addSecondRefListener(final ValueListener listener) {
        assert Assert3.check(listener != null);
        assert isAccessible();
        assert Assert3.check(!isReleased());
        if (secondListeners == null) {
            secondListeners = new java.util.HashMap();
        }
        ListenerSet listeners = (ListenerSet)secondListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            secondListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeSecondRefListener(final ValueListener listener) {
        assert Assert3.check(listener != null);
        assert isAccessible();
        assert Assert3.check(secondListeners != null);
        if (secondListeners != null) {
            final ListenerSet listeners = (ListenerSet)secondListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    secondListeners.remove(this);
                }
            }
        }
    }

    public Target4 getThirdRef() {
        assert isAccessible();
        return thirdRef;
    }

    public void setThirdRef(final TargetRef ref) {
        assert isAccessible();
        assert Assert3.check(ref instanceof Target4);
        assert isAccessible();
        changeThirdRef((Target4)ref);
    }

    /**
     * Same sequence as changeFirstRef, using the third context and thirdListeners.
     */
    protected void changeThirdRef(final Target4 ref) {
        assert ref != null;
        assert ref instanceof Target4;
        assert isAccessible();
        final boolean strong = (getKind().thirdContext().getStrength() == ReferenceStrength.STRONG);
        if (!ref.equals(thirdRef)) {
            recordChange(getKind().thirdContext(), this, ref, false);
            final Target4 oldRef = thirdRef;
            thirdRef = ref;
            if (ref != null && strong) {
                ref.connect(getKind().thirdContext(), this);
                adopt(ref);
            }
            onThirdRefChanged(oldRef);
            if (thirdListeners != null) {
                final ListenerSet listeners = (ListenerSet)thirdListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getKind().thirdContext()), ref, oldRef);
                }
            }
            if (oldRef != null && strong) {
                oldRef.connect(null, null);
            }
        }
    }

    protected void onThirdRefChanged(final Target4 oldRef) {
        assert isAccessible();
    }

    public void addThirdRefListener(final ValueListener listener) {
        assert Assert3.check(listener != null);
        assert isAccessible();
        assert Assert3.check(!isReleased());
        if (thirdListeners == null) {
            thirdListeners = new java.util.HashMap();
        }
        ListenerSet listeners = (ListenerSet)thirdListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            thirdListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeThirdRefListener(final ValueListener listener) {
        assert Assert3.check(listener != null);
        assert isAccessible();
        assert Assert3.check(thirdListeners != null);
        if (thirdListeners != null) {
            final ListenerSet listeners = (ListenerSet)thirdListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    thirdListeners.remove(this);
                }
            }
        }
    }

    public Target4 getFourthRef() {
        assert isAccessible();
        return fourthRef;
    }

    public void setFourthRef(final TargetRef ref) {
        assert isAccessible();
        assert Assert3.check(ref instanceof Target4);
        assert isAccessible();
        changeFourthRef((Target4)ref);
    }

    /**
     * Same sequence as changeFirstRef, using the fourth context and fourthListeners.
     */
    protected void changeFourthRef(final Target4 ref) {
        assert ref != null;
        assert ref instanceof Target4;
        assert isAccessible();
        final boolean strong = (getKind().fourthContext().getStrength() == ReferenceStrength.STRONG);
        if (!ref.equals(fourthRef)) {
            recordChange(getKind().fourthContext(), this, ref, false);
            final Target4 oldRef = fourthRef;
            fourthRef = ref;
            if (ref != null && strong) {
                ref.connect(getKind().fourthContext(), this);
                adopt(ref);
            }
            onFourthRefChanged(oldRef);
            if (fourthListeners != null) {
                final ListenerSet listeners = (ListenerSet)fourthListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getKind().fourthContext()), ref, oldRef);
                }
            }
            if (oldRef != null && strong) {
                oldRef.connect(null, null);
            }
        }
    }

    protected void onFourthRefChanged(final Target4 oldRef) {
        assert isAccessible();
    }

    public void addFourthRefListener(final ValueListener listener) {
        assert Assert3.check(listener != null);
        assert isAccessible();
        assert Assert3.check(!isReleased());
        if (fourthListeners == null) {
            fourthListeners = new java.util.HashMap();
        }
        ListenerSet listeners = (ListenerSet)fourthListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            fourthListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeFourthRefListener(final ValueListener listener) {
        assert Assert3.check(listener != null);
        assert isAccessible();
        assert Assert3.check(fourthListeners != null);
        if (fourthListeners != null) {
            final ListenerSet listeners = (ListenerSet)fourthListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    fourthListeners.remove(this);
                }
            }
        }
    }


    /**
     * Builds a new view object on every call, so each notification carries a distinct view
     * instance instead of a cached one.
     */
    public com.drarovan.ramona.core.DoubleParameterView widthProperty() {
        assert isAccessible();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getKind().widthContext());
    }

    public double getWidth() {
        assert isAccessible();
        return width;
    }

    public void setWidth(final double value) {
        assert isAccessible();
        changeWidth(value);
    }

    /**
     * Compares with !=, so setting width 20 to 20 does nothing while 20 to 25 records, stores 25,
     * calls the hook with 20 and fires with new 25 and old 20; because NaN never equals itself,
     * setting NaN again always fires, and 0.0 against -0.0 counts as equal and is ignored.
     */
    protected void changeWidth(final double value) {
        assert isAccessible();
        if (value != width) {
            recordChange(getKind().widthContext(), this, value);
            final double oldValue = width;
            width = value;
            onWidthChanged(oldValue);
            if (widthListeners != null) {
                final ListenerSet listeners = (ListenerSet)widthListeners.get(this);
                if (listeners != null) {
                    // Listeners receive the property view plus the new and old values, in that
                    // order.
                    listeners.fireValueChanged(widthProperty(), value, oldValue);
                }
            }
        }
    }

    /**
     * Despite the parameter name, the argument is the previous width, passed after the field
     * already holds the new one.
     */
    protected void onWidthChanged(final double value) {
        assert isAccessible();
    }

    public void addWidthListener(final ValueListener listener) {
        assert Assert3.check(listener != null);
        assert isAccessible();
        assert Assert3.check(!isReleased());
        if (widthListeners == null) {
            widthListeners = new java.util.HashMap();
        }
        ListenerSet listeners = (ListenerSet)widthListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            widthListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Unlike the reference variants, no null check on the listener is asserted here before it is
     * handed to the set.
     */
    public void removeWidthListener(final ValueListener listener) {
        assert isAccessible();
        assert Assert3.check(widthListeners != null);
        if (widthListeners != null) {
            final ListenerSet listeners = (ListenerSet)widthListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    widthListeners.remove(this);
                }
            }
        }
    }

    /**
     * Each call returns a fresh view bound to the ratio context of PROPERTY.
     */
    public com.drarovan.ramona.core.DoubleParameterView ratioProperty() {
        assert isAccessible();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getKind().ratioContext());
    }

    public double getRatio() {
        assert isAccessible();
        return ratio;
    }

    public void setRatio(final double value) {
        assert isAccessible();
        changeRatio(value);
    }

    /**
     * With ratio at 0.5, setRatio(0.75) records the edit, stores 0.75, calls the hook with 0.5 and
     * fires with 0.75 and 0.5; setRatio(0.5) at that point changes nothing.
     */
    protected void changeRatio(final double value) {
        assert isAccessible();
        if (value != ratio) {
            recordChange(getKind().ratioContext(), this, value);
            final double oldValue = ratio;
            ratio = value;
            onRatioChanged(oldValue);
            if (ratioListeners != null) {
                final ListenerSet listeners = (ListenerSet)ratioListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(ratioProperty(), value, oldValue);
                }
            }
        }
    }

    /**
     * Receives the previous ratio; the field already holds the new one.
     */
    protected void onRatioChanged(final double value) {
        assert isAccessible();
    }

    public void addRatioListener(final ValueListener listener) {
        assert Assert3.check(listener != null);
        assert isAccessible();
        assert Assert3.check(!isReleased());
        if (ratioListeners == null) {
            ratioListeners = new java.util.HashMap();
        }
        ListenerSet listeners = (ListenerSet)ratioListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            ratioListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeRatioListener(final ValueListener listener) {
        assert isAccessible();
        assert Assert3.check(ratioListeners != null);
        if (ratioListeners != null) {
            final ListenerSet listeners = (ListenerSet)ratioListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    ratioListeners.remove(this);
                }
            }
        }
    }

    /**
     * Each call returns a fresh view bound to the factor context of PROPERTY.
     */
    public com.drarovan.ramona.core.DoubleParameterView factorProperty() {
        assert isAccessible();
        return new com.drarovan.ramona.core.DoubleParameterView(this, getKind().factorContext());
    }

    public double getFactor() {
        assert isAccessible();
        return factor;
    }

    public void setFactor(final double value) {
        assert isAccessible();
        changeFactor(value);
    }

    /**
     * Same pattern as changeWidth: with factor at 2.0, setFactor(3.0) records, stores, calls the
     * hook with 2.0 and fires with 3.0 and 2.0.
     */
    protected void changeFactor(final double value) {
        assert isAccessible();
        if (value != factor) {
            recordChange(getKind().factorContext(), this, value);
            final double oldValue = factor;
            factor = value;
            onFactorChanged(oldValue);
            if (factorListeners != null) {
                final ListenerSet listeners = (ListenerSet)factorListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(factorProperty(), value, oldValue);
                }
            }
        }
    }

    /**
     * Receives the previous factor; the field already holds the new one.
     */
    protected void onFactorChanged(final double value) {
        assert isAccessible();
    }

    public void addFactorListener(final ValueListener listener) {
        assert Assert3.check(listener != null);
        assert isAccessible();
        assert Assert3.check(!isReleased());
        if (factorListeners == null) {
            factorListeners = new java.util.HashMap();
        }
        ListenerSet listeners = (ListenerSet)factorListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            factorListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeFactorListener(final ValueListener listener) {
        assert isAccessible();
        assert Assert3.check(factorListeners != null);
        if (factorListeners != null) {
            final ListenerSet listeners = (ListenerSet)factorListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    factorListeners.remove(this);
                }
            }
        }
    }

    /**
     * Unlike the three decimal properties, count is described by an Event object, created anew on
     * every call.
     */
    public com.drarovan.ramona.core.Event countProperty() {
        assert isAccessible();
        return new com.drarovan.ramona.core.Event(this, getKind().countContext());
    }

    public int getCount() {
        assert isAccessible();
        return count;
    }

    /**
     * Math.max and Math.min on two ints return an int bounded by the type's own limits, so any
     * argument passes through unchanged, for example 7 stays 7 and Integer.MIN_VALUE stays
     * Integer.MIN_VALUE.
     */
    public void setCount(final int value) {
        assert isAccessible();
        changeCount((int)Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * The range assertions hold for every int, so only the equality check can stop a change; with
     * count at 21, setCount(22) records, calls the hook with 21 and fires with 22 and 21.
     */
    protected void changeCount(final int value) {
        assert Assert3.check(value >= Integer.MIN_VALUE);
        assert Assert3.check(value <= Integer.MAX_VALUE);
        assert isAccessible();
        if (value != count) {
            recordChange(getKind().countContext(), this, value);
            final int oldValue = count;
            count = value;
            onCountChanged(oldValue);
            if (countListeners != null) {
                final ListenerSet listeners = (ListenerSet)countListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(countProperty(), value, oldValue);
                }
            }
        }
    }

    /**
     * Receives the previous count; the field already holds the new one.
     */
    protected void onCountChanged(final int value) {
        assert isAccessible();
    }

    public void addCountListener(final ValueListener listener) {
        assert Assert3.check(listener != null);
        assert isAccessible();
        assert Assert3.check(!isReleased());
        if (countListeners == null) {
            countListeners = new java.util.HashMap();
        }
        ListenerSet listeners = (ListenerSet)countListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            countListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Leaves countListeners itself in place even when its last set is removed; only this node's
     * entry goes away.
     */
    public void removeCountListener(final ValueListener listener) {
        assert isAccessible();
        assert Assert3.check(countListeners != null);
        if (countListeners != null) {
            final ListenerSet listeners = (ListenerSet)countListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    countListeners.remove(this);
                }
            }
        }
    }

    /**
     * Model, context and scope all return the same PROPERTY kind, so NodeKind must satisfy each of
     * those three types.
     */
    @Override
    public ParameterType9 getModel() {
        return getKind();
    }

    /**
     * Returns a new copy rather than a view, so later edits to this node do not reach the
     * snapshot.
     */
    @Override
    public com.drarovan.ramona.core.Container snapshot() {
        return copy();
    }

    @Override
    public Context3 getContext() {
        return getKind();
    }

    /**
     * Casts the copy to BaseNode2, which holds because the copy is produced from this node.
     */
    @Override
    public BaseNode2 duplicate() {
        return (BaseNode2) copy();
    }

    /**
     * Casts the copied node to AbstractNode; a copier result of any other type would fail here
     * with a ClassCastException.
     */
    @Override
    public com.drarovan.ramona.core.AbstractNode asRecord() {
        return (com.drarovan.ramona.core.AbstractNode) copy();
    }

    @Override
    public ParameterSource3 getScope() {
        return getKind();
    }

    /**
     * Bypasses Object.clone and returns the ParameterCopier result, so no shallow field copy is
     * involved.
     */
    @Override
    public Object clone() {
        return copy();
    }
}
