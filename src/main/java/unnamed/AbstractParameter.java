/*
 * Holds a parameter's six values (a toggle flag, a long zoomed length, and four ints for low and
 * high value and fade) and tells listeners when any of them changes. The public setters for the
 * numeric values pass the new value to a named binding when one is found and otherwise apply it
 * directly, while setToggled always applies directly. Each apply method stores the value, calls an
 * overridable hook with the old value, then notifies the listener set kept for this instance in a
 * class-wide map. The many Describable view getters and clone forward to just two subclass
 * methods, getDefinition and createParameterKind.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

public abstract class AbstractParameter extends Element implements Describable {
    // Listener sets are kept per instance in static maps and created on first use.
    protected boolean toggled;
    /**
     * Because this map is static and keyed by the instance, an entry keeps its parameter reachable
     * until dispose or the last remove deletes it.
     */
    private static HashMap toggleListeners;
    /**
     * Starts at 600, while the other ints start at 0 except highValue; an apply call fires only
     * when the new value differs from the current one, so re-applying a default fires nothing.
     */
    protected long zoomedLength = 600L;
    private static HashMap zoomedLengthListeners;
    protected int lowValue;
    private static HashMap lowValueListeners;
    /**
     * The only int value that does not start at 0.
     */
    protected int highValue = 1;
    private static HashMap highValueListeners;
    protected int lowFade;
    private static HashMap lowFadeListeners;
    protected int highFade;
    private static HashMap highFadeListeners;

    protected AbstractParameter() {}

    /**
     * Unlike applyToggled, this runs no hook and notifies no listener.
     */
    protected final void setToggledRaw(final boolean toggled) {
        this.toggled = toggled;
    }

    @Override
    public void dispose() {
        assert Invariants.check(!isDisposed());
        // Drops this instance's entry from each of the six listener maps, skipping any map never
        // created, so no listener set outlives the parameter.
        if (AbstractParameter.toggleListeners != null) {
            AbstractParameter.toggleListeners.remove(this);
        }
        if (AbstractParameter.zoomedLengthListeners != null) {
            AbstractParameter.zoomedLengthListeners.remove(this);
        }
        if (AbstractParameter.lowValueListeners != null) {
            AbstractParameter.lowValueListeners.remove(this);
        }
        if (AbstractParameter.highValueListeners != null) {
            AbstractParameter.highValueListeners.remove(this);
        }
        if (AbstractParameter.lowFadeListeners != null) {
            AbstractParameter.lowFadeListeners.remove(this);
        }
        if (AbstractParameter.highFadeListeners != null) {
            AbstractParameter.highFadeListeners.remove(this);
        }
        super.dispose();
    }

    /**
     * Subclass method behind clone and the seven view getters that return it, such as
     * getSettingsView and getElement.
     */
    public abstract ZoomRangeParameter createParameterKind();

    /**
     * The base version throws IllegalStateException, so every as...Parameter method and the seven
     * definition getters below (getSpecView, getRootDefinition and the rest) work only in a
     * subclass that overrides it.
     */
    public ParameterDefinition getDefinition() {
        throw new IllegalStateException();
    }

    /**
     * Builds a new reference pairing this parameter with the definition's toggled field;
     * applyToggled calls it once per fired change to name the changed value.
     */
    public com.drarovan.ramona.core.BoolParameterRef asBooleanParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.BoolParameterRef(this, this.getDefinition().toggledField());
    }

    public boolean isToggled() {
        assert isAccessAllowed();
        return this.toggled;
    }

    /**
     * Unlike the numeric setters, this looks up no binding; the new flag is applied straight away.
     */
    public void setToggled(final boolean toggled) {
        assert isAccessAllowed();
        this.applyToggled(toggled);
    }

    protected void applyToggled(final boolean toggled) {
        assert isAccessAllowed();
        // Equal values return early with no hook call and no notification, so setting true twice
        // fires only once.
        if (toggled != this.toggled) {
            final boolean b = this.toggled;
            this.toggled = toggled;
            // The field already holds the new value when the hook runs, and the hook gets the old
            // one, so a subclass sees both.
            this.onToggledChanged(b);
            if (AbstractParameter.toggleListeners != null) {
                final ListenerSet listenerSet;
                // Listeners fire only after the hook, with the new value before the old one;
                // nothing is fired if no listener was ever added for this instance.
                if ((listenerSet = (ListenerSet) AbstractParameter.toggleListeners.get(this)) != null) {
                    listenerSet.fireValueChanged(this.asBooleanParameter(), toggled, b);
                }
            }
        }
    }

    /**
     * Empty by default; an override receives the value held before the change.
     */
    protected void onToggledChanged(final boolean b) {
        assert isAccessAllowed();
    }

    /**
     * Needs a non-null listener and a parameter that is not disposed, checked only when assertions
     * run; the map and this instance's set are created on demand, so the first add for a parameter
     * makes both.
     */
    public void addToggleListener(final ValueListener valueListener) {
        assert Invariants.check(valueListener != null);
        assert isAccessAllowed();
        assert Invariants.check(!isDisposed());
        if (AbstractParameter.toggleListeners == null) {
            AbstractParameter.toggleListeners = new HashMap();
        }
        ListenerSet set;
        if ((set = (ListenerSet) AbstractParameter.toggleListeners.get(this)) == null) {
            set = new ListenerSet();
            AbstractParameter.toggleListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    public void removeToggleListener(final ValueListener valueListener) {
        assert isAccessAllowed();
        // Asserts that some toggle listener was added earlier for any parameter; with assertions
        // off, removing from a parameter that has no set does nothing.
        assert Invariants.check(AbstractParameter.toggleListeners != null);
        if (AbstractParameter.toggleListeners != null) {
            final ListenerSet set;
            if ((set = (ListenerSet) AbstractParameter.toggleListeners.get(this)) != null) {
                set.removeListener(valueListener);
                // An emptied set is taken out of the map, so the instance is no longer held and
                // the lookup in applyToggled returns null again.
                if (set.getListenerCount() == 0) {
                    AbstractParameter.toggleListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.LongParameterRef asLongParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.LongParameterRef(this, this.getDefinition().zoomedLengthField());
    }

    public long getZoomedLength() {
        assert isAccessAllowed();
        return this.zoomedLength;
    }

    /**
     * When a binding named zoomed_length exists, the value goes only to that binding and only if
     * it is settable, so a binding that is not settable turns the call into a silent no-op; the
     * field is not written here in either branch.
     */
    public void setZoomedLength(final long n) {
        assert isAccessAllowed();
        // The bounds are the full long range, so the clamp returns n unchanged, e.g. 1200 stays
        // 1200.
        final long min = Math.min(Math.max(n, Long.MIN_VALUE), Long.MAX_VALUE);
        final ValueBinding binding;
        if ((binding = (ValueBinding) this.findBinding("zoomed_length")) != null) {
            if (binding.isSettable()) {
                binding.setLongValue(min);
            }
        } else {
            // With no binding, the value is applied and listeners are notified at once.
            this.applyZoomedLength(min);
        }
    }

    /**
     * Same change-only rule as applyToggled: store, call onZoomedLengthChanged with the old
     * length, then fire with the new and old lengths. From the default 600, applying 1200 fires
     * (1200, 600), while applying 600 fires nothing.
     */
    protected void applyZoomedLength(final long zoomedLength) {
        assert Invariants.check(zoomedLength >= Long.MIN_VALUE);
        assert Invariants.check(zoomedLength <= Long.MAX_VALUE);
        assert isAccessAllowed();
        if (zoomedLength != this.zoomedLength) {
            final long zoomedLength2 = this.zoomedLength;
            this.zoomedLength = zoomedLength;
            this.onZoomedLengthChanged(zoomedLength2);
            if (AbstractParameter.zoomedLengthListeners != null) {
                final ListenerSet listenerSet;
                if ((listenerSet = (ListenerSet) AbstractParameter.zoomedLengthListeners.get(this)) != null) {
                    listenerSet.fireValueChanged(this.asLongParameter(), zoomedLength, zoomedLength2);
                }
            }
        }
    }

    protected void onZoomedLengthChanged(final long n) {
        assert isAccessAllowed();
    }

    /**
     * Same lazy creation as addToggleListener but in the zoomed-length map, so a listener added
     * here hears only zoomed-length changes.
     */
    public void addZoomedLengthListener(final ValueListener valueListener) {
        assert Invariants.check(valueListener != null);
        assert isAccessAllowed();
        assert Invariants.check(!isDisposed());
        if (AbstractParameter.zoomedLengthListeners == null) {
            AbstractParameter.zoomedLengthListeners = new HashMap();
        }
        ListenerSet set;
        if ((set = (ListenerSet) AbstractParameter.zoomedLengthListeners.get(this)) == null) {
            set = new ListenerSet();
            AbstractParameter.zoomedLengthListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    /**
     * Mirrors removeToggleListener; the map entry is dropped once its set has no listeners left.
     */
    public void removeZoomedLengthListener(final ValueListener valueListener) {
        assert isAccessAllowed();
        assert Invariants.check(AbstractParameter.zoomedLengthListeners != null);
        if (AbstractParameter.zoomedLengthListeners != null) {
            final ListenerSet set;
            if ((set = (ListenerSet) AbstractParameter.zoomedLengthListeners.get(this)) != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractParameter.zoomedLengthListeners.remove(this);
                }
            }
        }
    }

    /**
     * Low value, high value, low fade and high fade are each exposed through an Event built from
     * their own definition field and fired with int new and old values.
     */
    public com.drarovan.ramona.core.Event asLowValueParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.Event(this, this.getDefinition().lowValueField());
    }

    public int getLowValue() {
        assert isAccessAllowed();
        return this.lowValue;
    }

    /**
     * Follows setZoomedLength with the binding named low_value and the int range, whose clamp
     * likewise leaves n unchanged.
     */
    public void setLowValue(final int n) {
        assert isAccessAllowed();
        final int min = Math.min(Math.max(n, Integer.MIN_VALUE), Integer.MAX_VALUE);
        final ValueBinding binding;
        if ((binding = (ValueBinding) this.findBinding("low_value")) != null) {
            if (binding.isSettable()) {
                binding.setIntegerValue(min);
            }
        } else {
            this.applyLowValue(min);
        }
    }

    /**
     * From the default 0, applying 5 calls onLowValueChanged(0) and then fires (5, 0).
     */
    protected void applyLowValue(final int lowValue) {
        assert Invariants.check(lowValue >= Integer.MIN_VALUE);
        assert Invariants.check(lowValue <= Integer.MAX_VALUE);
        assert isAccessAllowed();
        if (lowValue != this.lowValue) {
            final int lowValue2 = this.lowValue;
            this.lowValue = lowValue;
            this.onLowValueChanged(lowValue2);
            if (AbstractParameter.lowValueListeners != null) {
                final ListenerSet listenerSet;
                if ((listenerSet = (ListenerSet) AbstractParameter.lowValueListeners.get(this)) != null) {
                    listenerSet.fireValueChanged(this.asLowValueParameter(), lowValue, lowValue2);
                }
            }
        }
    }

    protected void onLowValueChanged(final int n) {
        assert isAccessAllowed();
    }

    public void addLowValueListener(final ValueListener valueListener) {
        assert Invariants.check(valueListener != null);
        assert isAccessAllowed();
        assert Invariants.check(!isDisposed());
        if (AbstractParameter.lowValueListeners == null) {
            AbstractParameter.lowValueListeners = new HashMap();
        }
        ListenerSet set;
        if ((set = (ListenerSet) AbstractParameter.lowValueListeners.get(this)) == null) {
            set = new ListenerSet();
            AbstractParameter.lowValueListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    public void removeLowValueListener(final ValueListener valueListener) {
        assert isAccessAllowed();
        assert Invariants.check(AbstractParameter.lowValueListeners != null);
        if (AbstractParameter.lowValueListeners != null) {
            final ListenerSet set;
            if ((set = (ListenerSet) AbstractParameter.lowValueListeners.get(this)) != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractParameter.lowValueListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.Event asHighValueParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.Event(this, this.getDefinition().highValueField());
    }

    public int getHighValue() {
        assert isAccessAllowed();
        return this.highValue;
    }

    /**
     * Uses the binding named high_value; with no binding and a field starting at 1,
     * setHighValue(1) on a fresh parameter fires nothing.
     */
    public void setHighValue(final int n) {
        assert isAccessAllowed();
        final int min = Math.min(Math.max(n, Integer.MIN_VALUE), Integer.MAX_VALUE);
        final ValueBinding binding;
        if ((binding = (ValueBinding) this.findBinding("high_value")) != null) {
            if (binding.isSettable()) {
                binding.setIntegerValue(min);
            }
        } else {
            this.applyHighValue(min);
        }
    }

    protected void applyHighValue(final int highValue) {
        assert Invariants.check(highValue >= Integer.MIN_VALUE);
        assert Invariants.check(highValue <= Integer.MAX_VALUE);
        assert isAccessAllowed();
        if (highValue != this.highValue) {
            final int highValue2 = this.highValue;
            this.highValue = highValue;
            this.onHighValueChanged(highValue2);
            if (AbstractParameter.highValueListeners != null) {
                final ListenerSet listenerSet;
                if ((listenerSet = (ListenerSet) AbstractParameter.highValueListeners.get(this)) != null) {
                    listenerSet.fireValueChanged(this.asHighValueParameter(), highValue, highValue2);
                }
            }
        }
    }

    protected void onHighValueChanged(final int n) {
        assert isAccessAllowed();
    }

    public void addHighValueListener(final ValueListener valueListener) {
        assert Invariants.check(valueListener != null);
        assert isAccessAllowed();
        assert Invariants.check(!isDisposed());
        if (AbstractParameter.highValueListeners == null) {
            AbstractParameter.highValueListeners = new HashMap();
        }
        ListenerSet set;
        if ((set = (ListenerSet) AbstractParameter.highValueListeners.get(this)) == null) {
            set = new ListenerSet();
            AbstractParameter.highValueListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    public void removeHighValueListener(final ValueListener valueListener) {
        assert isAccessAllowed();
        assert Invariants.check(AbstractParameter.highValueListeners != null);
        if (AbstractParameter.highValueListeners != null) {
            final ListenerSet set;
            if ((set = (ListenerSet) AbstractParameter.highValueListeners.get(this)) != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractParameter.highValueListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.Event asLowFadeParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.Event(this, this.getDefinition().lowFadeField());
    }

    public int getLowFade() {
        assert isAccessAllowed();
        return this.lowFade;
    }

    /**
     * Uses the binding named low_fade, otherwise applyLowFade.
     */
    public void setLowFade(final int n) {
        assert isAccessAllowed();
        final int min = Math.min(Math.max(n, Integer.MIN_VALUE), Integer.MAX_VALUE);
        final ValueBinding binding;
        if ((binding = (ValueBinding) this.findBinding("low_fade")) != null) {
            if (binding.isSettable()) {
                binding.setIntegerValue(min);
            }
        } else {
            this.applyLowFade(min);
        }
    }

    protected void applyLowFade(final int lowFade) {
        assert Invariants.check(lowFade >= Integer.MIN_VALUE);
        assert Invariants.check(lowFade <= Integer.MAX_VALUE);
        assert isAccessAllowed();
        if (lowFade != this.lowFade) {
            final int lowFade2 = this.lowFade;
            this.lowFade = lowFade;
            this.onLowFadeChanged(lowFade2);
            if (AbstractParameter.lowFadeListeners != null) {
                final ListenerSet listenerSet;
                if ((listenerSet = (ListenerSet) AbstractParameter.lowFadeListeners.get(this)) != null) {
                    listenerSet.fireValueChanged(this.asLowFadeParameter(), lowFade, lowFade2);
                }
            }
        }
    }

    protected void onLowFadeChanged(final int n) {
        assert isAccessAllowed();
    }

    public void addLowFadeListener(final ValueListener valueListener) {
        assert Invariants.check(valueListener != null);
        assert isAccessAllowed();
        assert Invariants.check(!isDisposed());
        if (AbstractParameter.lowFadeListeners == null) {
            AbstractParameter.lowFadeListeners = new HashMap();
        }
        ListenerSet set;
        if ((set = (ListenerSet) AbstractParameter.lowFadeListeners.get(this)) == null) {
            set = new ListenerSet();
            AbstractParameter.lowFadeListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    public void removeLowFadeListener(final ValueListener valueListener) {
        assert isAccessAllowed();
        assert Invariants.check(AbstractParameter.lowFadeListeners != null);
        if (AbstractParameter.lowFadeListeners != null) {
            final ListenerSet set;
            if ((set = (ListenerSet) AbstractParameter.lowFadeListeners.get(this)) != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractParameter.lowFadeListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.Event asHighFadeParameter() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.Event(this, this.getDefinition().highFadeField());
    }

    public int getHighFade() {
        assert isAccessAllowed();
        return this.highFade;
    }

    /**
     * Uses the binding named high_fade, otherwise applyHighFade.
     */
    public void setHighFade(final int n) {
        assert isAccessAllowed();
        final int min = Math.min(Math.max(n, Integer.MIN_VALUE), Integer.MAX_VALUE);
        final ValueBinding binding;
        if ((binding = (ValueBinding) this.findBinding("high_fade")) != null) {
            if (binding.isSettable()) {
                binding.setIntegerValue(min);
            }
        } else {
            this.applyHighFade(min);
        }
    }

    protected void applyHighFade(final int highFade) {
        assert Invariants.check(highFade >= Integer.MIN_VALUE);
        assert Invariants.check(highFade <= Integer.MAX_VALUE);
        assert isAccessAllowed();
        if (highFade != this.highFade) {
            final int highFade2 = this.highFade;
            this.highFade = highFade;
            this.onHighFadeChanged(highFade2);
            if (AbstractParameter.highFadeListeners != null) {
                final ListenerSet listenerSet;
                if ((listenerSet = (ListenerSet) AbstractParameter.highFadeListeners.get(this)) != null) {
                    listenerSet.fireValueChanged(this.asHighFadeParameter(), highFade, highFade2);
                }
            }
        }
    }

    protected void onHighFadeChanged(final int n) {
        assert isAccessAllowed();
    }

    public void addHighFadeListener(final ValueListener valueListener) {
        assert Invariants.check(valueListener != null);
        assert isAccessAllowed();
        assert Invariants.check(!isDisposed());
        if (AbstractParameter.highFadeListeners == null) {
            AbstractParameter.highFadeListeners = new HashMap();
        }
        ListenerSet set;
        if ((set = (ListenerSet) AbstractParameter.highFadeListeners.get(this)) == null) {
            set = new ListenerSet();
            AbstractParameter.highFadeListeners.put(this, set);
        }
        set.addListener(valueListener);
    }

    public void removeHighFadeListener(final ValueListener valueListener) {
        assert isAccessAllowed();
        assert Invariants.check(AbstractParameter.highFadeListeners != null);
        if (AbstractParameter.highFadeListeners != null) {
            final ListenerSet set;
            if ((set = (ListenerSet) AbstractParameter.highFadeListeners.get(this)) != null) {
                set.removeListener(valueListener);
                if (set.getListenerCount() == 0) {
                    AbstractParameter.highFadeListeners.remove(this);
                }
            }
        }
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }

    /**
     * Each definition-side getter returns getDefinition and each view-side getter returns
     * createParameterKind, so the subclass decides both kinds of result.
     */
    @Override
    public SpecView getSpecView() {
        return this.getDefinition();
    }

    @Override
    public com.drarovan.ramona.core.Container getSettingsView() {
        return this.createParameterKind();
    }

    @Override
    public RootDefinition getRootDefinition() {
        return this.getDefinition();
    }

    @Override
    public Element getElement() {
        return this.createParameterKind();
    }

    @Override
    public NodeFacet getDefinitionView() {
        return this.getDefinition();
    }

    @Override
    public AbstractItem getParameterView() {
        return this.createParameterKind();
    }

    @Override
    public RoutingDefinition getRoutingDefinition() {
        return this.getDefinition();
    }

    @Override
    public RoutingView getRoutingView() {
        return this.createParameterKind();
    }

    @Override
    public DefinitionAdapter getDefinitionAdapter() {
        return this.getDefinition();
    }

    @Override
    public Component getAdapterView() {
        return this.createParameterKind();
    }

    @Override
    public BindingDefinition getBindingDefinition() {
        return this.getDefinition();
    }

    @Override
    public CopyView getBindingView() {
        return this.createParameterKind();
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode getStateView() {
        return this.createParameterKind();
    }

    @Override
    public StateDefinition getStateDefinition() {
        return this.getDefinition();
    }

    /**
     * Does not call Object.clone: the result is whatever createParameterKind returns, and no field
     * of this instance is copied here.
     */
    @Override
    public Object clone() {
        return this.createParameterKind();
    }
}
