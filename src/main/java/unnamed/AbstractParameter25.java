/*
 * Abstract base for a parameter with seven observable properties: the doubles amount, scale and
 * modulation, and the booleans active, armed, visible and selected. Each write goes through an
 * internal setter. That setter checks for a real change, stores the field, calls a protected
 * on*Changed hook with the old value, and then notifies this instance's ListenerSet with a view
 * built from getDelegate(). Listener sets sit in static maps keyed by instance; they are created
 * on first add and dropped when a set empties or the instance is disposed. Subclasses supply
 * getController, and must override getDelegate for the view and delegate accessors to work. Calls
 * are meant to come after initialization, and listener adds before dispose, though these checks
 * run only with assertions enabled.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

/**
 * Property values live in instance fields, while observers live in the static maps, so an instance
 * that never gains a listener carries no listener storage at all.
 */
public abstract class AbstractParameter25 extends ParameterBase7 implements Parameter6 {
    // Listener sets are kept per instance in lazily created static maps.
    private static HashMap activeListeners;
    /**
     * Starts false, unlike armed, visible and selected, which start true; because setters fire
     * only on a real change, a first setActive(false) on a fresh instance fires nothing.
     */
    protected boolean active = false;
    private static HashMap amountListeners;
    /**
     * Starts at 0.0; since the change test is !=, writing -0.0 over 0.0 counts as no change,
     * because the two compare equal in Java.
     */
    protected double amount = 0.0d;
    private static HashMap scaleListeners;
    /**
     * Starts at 1.0, so setScale(1.0) on a fresh instance calls neither onScaleChanged nor any
     * listener.
     */
    protected double scale = 1.0d;
    private static HashMap modulationListeners;
    /**
     * Written only through setModulationInternal, which is reached publicly through
     * setNormalizedValue when no "normalized_value" property is found; this class has no public
     * setModulation.
     */
    protected double modulation = 0.0d;
    private static HashMap armedListeners;
    protected boolean armed = true;
    private static HashMap visibleListeners;
    protected boolean visible = true;
    private static HashMap selectedListeners;
    protected boolean selected = true;
    /**
     * Every guard tests this first, so with assertions off the && short-circuits and
     * isInitialized, isDisposed and Assertions7.check are not even evaluated.
     */
    static final boolean assertionsDisabled = !AbstractParameter25.class.desiredAssertionStatus();

    /**
     * Final with an empty body at this level, so calling it changes no state held by this class.
     */
    protected final void markInitialized() {
    }

    /**
     * Does nothing itself; the field initializers above give the starting values.
     */
    protected AbstractParameter25() {
    }

    /**
     * Drops this instance's entry from every map that has been created, then lets the superclass
     * dispose; must not run twice, as the assertion requires.
     */
    @Override
    public void dispose() {
        // true ^ isDisposed() equals !isDisposed(), so a second dispose fails here when assertions
        // are enabled.
        if (!assertionsDisabled && !Assertions7.check(true ^ isDisposed())) {
            throw new AssertionError();
        }
        // Each static map holds this instance as a strong key, so without these removals a
        // disposed instance and its listeners would stay reachable; a null map only means no
        // instance ever added that kind of listener.
        if (activeListeners != null) {
            activeListeners.remove(this);
        }
        if (amountListeners != null) {
            amountListeners.remove(this);
        }
        if (scaleListeners != null) {
            scaleListeners.remove(this);
        }
        if (modulationListeners != null) {
            modulationListeners.remove(this);
        }
        if (armedListeners != null) {
            armedListeners.remove(this);
        }
        if (visibleListeners != null) {
            visibleListeners.remove(this);
        }
        if (selectedListeners != null) {
            selectedListeners.remove(this);
        }
        // Runs last, once every entry for this instance has been removed.
        super.dispose();
    }

    /**
     * The copy that the subclass makes; the get*Owner overrides and clone() all return it.
     */
    public abstract ParameterBase7 getController();

    /**
     * Always throws IllegalStateException at this level; every *Value() factory, getAuxiliary and
     * each get*Delegate accessor go through it, so they only succeed where a subclass overrides
     * this. Setters build a view only when listeners exist, so changes without listeners never
     * reach it.
     */
    public ParameterDelegate getDelegate() {
        throw new IllegalStateException();
    }

    /**
     * Builds a new BoolParameterRef on each call, pairing this instance with the delegate's active
     * handle; setActiveInternal calls it once per notification.
     */
    public BoolParameterRef activeValue() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        return new BoolParameterRef(this, getDelegate().getActive());
    }

    public boolean isActive() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        return this.active;
    }

    /**
     * Adds only the initialization check before delegating, so overriding setActiveInternal
     * intercepts every write, including those from subclasses.
     */
    public void setActive(boolean value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        setActiveInternal(value);
    }

    protected void setActiveInternal(boolean value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        // Equal values return at once, so repeated setActive(true) calls run no hook and fire
        // nothing.
        if (value != this.active) {
            boolean oldValue = this.active;
            this.active = value;
            // The hook runs after the field is stored and before listeners, so an override sees
            // the new value in this.active and the old one as its argument; if it throws, the new
            // value stays stored but listeners are skipped.
            onActiveChanged(oldValue);
            // Both null checks matter: the map may never have been created, and this instance may
            // have no entry even when other instances do.
            if (activeListeners != null) {
                ListenerSet listeners = (ListenerSet) activeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(activeValue(), value, oldValue);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses; its argument is the value before the change.
     */
    protected void onActiveChanged(boolean previous) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
    }

    /**
     * The listener set for this instance is created on the first add and the shared map on the
     * first add of any instance. Adding after disposal trips the assertion, since
     * dispose would not clear it again.
     */
    public void addActiveListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions7.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions7.check(true ^ isDisposed())) {
            throw new AssertionError();
        }
        if (activeListeners == null) {
            activeListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) activeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            activeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Unlike the add methods, this does not assert a non-null listener or a non-disposed instance.
     */
    public void removeActiveListener(ValueListener listener) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        // Asserts only that some instance once created the map; removing from an instance that has
        // no entry then does nothing.
        if (!assertionsDisabled && !Assertions7.check(activeListeners != null)) {
            throw new AssertionError();
        }
        if (activeListeners != null) {
            ListenerSet listeners = (ListenerSet) activeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Dropping the entry when the last listener leaves means the next add creates a
                // fresh ListenerSet, and an instance without listeners keeps no map entry.
                if (listeners.getListenerCount() == 0) {
                    activeListeners.remove(this);
                }
            }
        }
    }

    /**
     * Same pattern as activeValue, wrapping the delegate's amount handle in a new
     * DoubleParameterView.
     */
    public DoubleParameterView amountValue() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        return new DoubleParameterView(this, getDelegate().getAmount());
    }

    public double getAmount() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        return this.amount;
    }

    public void setAmount(double value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        setAmountInternal(value);
    }

    /**
     * The parameter shadows the field, so this.amount below is the stored value and amount is the
     * incoming one.
     */
    protected void setAmountInternal(double amount) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        // NaN != NaN is true, so setting NaN twice in a row runs the hook and notifies listeners
        // both times.
        if (amount != this.amount) {
            double oldValue = this.amount;
            this.amount = amount;
            onAmountChanged(oldValue);
            if (amountListeners != null) {
                ListenerSet listeners = (ListenerSet) amountListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(amountValue(), amount, oldValue);
                }
            }
        }
    }

    protected void onAmountChanged(double previous) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
    }

    /**
     * The first amount listener on any instance creates amountListeners; a later instance's first
     * add only puts its own entry into the existing map.
     */
    public void addAmountListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions7.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions7.check(true ^ isDisposed())) {
            throw new AssertionError();
        }
        if (amountListeners == null) {
            amountListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) amountListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            amountListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeAmountListener(ValueListener listener) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        // Fails when no instance has ever added an amount listener, even though the code below
        // would tolerate the null map.
        if (!assertionsDisabled && !Assertions7.check(amountListeners != null)) {
            throw new AssertionError();
        }
        if (amountListeners != null) {
            ListenerSet listeners = (ListenerSet) amountListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    amountListeners.remove(this);
                }
            }
        }
    }

    public DoubleParameterView scaleValue() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        return new DoubleParameterView(this, getDelegate().getScale());
    }

    public double getScale() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        return this.scale;
    }

    public void setScale(double value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        setScaleInternal(value);
    }

    /**
     * Example: with scale 1.0, setScale(2.0) calls onScaleChanged(1.0) and then fires with value
     * 2.0 and old value 1.0; a following setScale(2.0) returns without either.
     */
    protected void setScaleInternal(double value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        if (value != this.scale) {
            double oldValue = this.scale;
            this.scale = value;
            onScaleChanged(oldValue);
            if (scaleListeners != null) {
                ListenerSet listeners = (ListenerSet) scaleListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(scaleValue(), value, oldValue);
                }
            }
        }
    }

    protected void onScaleChanged(double previous) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
    }

    /**
     * Same lazy creation and disposal assertion as the other add methods, applied to
     * scaleListeners.
     */
    public void addScaleListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions7.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions7.check(true ^ isDisposed())) {
            throw new AssertionError();
        }
        if (scaleListeners == null) {
            scaleListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) scaleListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            scaleListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeScaleListener(ValueListener listener) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions7.check(scaleListeners != null)) {
            throw new AssertionError();
        }
        if (scaleListeners != null) {
            ListenerSet listeners = (ListenerSet) scaleListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    scaleListeners.remove(this);
                }
            }
        }
    }

    /**
     * Wraps the delegate's modulation handle; it is built only when setModulationInternal has
     * listeners to notify.
     */
    public DoubleParameterView modulationValue() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        return new DoubleParameterView(this, getDelegate().getModulation());
    }

    /**
     * Returns the field, which setNormalizedValue writes only on its fallback path; the property
     * branch there does not assign this field directly.
     */
    public double getModulation() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        return this.modulation;
    }

    public void setNormalizedValue(double normalizedValue) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        // Goes through the "normalized_value" property when one exists, otherwise stores the value directly.
        SettableValue settable = (SettableValue) findProperty("normalized_value");
        // A property that exists but is not settable swallows the call: both branches return, and
        // the field keeps its value.
        if (settable != null) {
            if (settable.isSettable()) {
                settable.setDoubleValue(normalizedValue);
                return;
            }
            return;
        }
        // Reached only when findProperty returned null; the value is stored as given, with no
        // clamping to any range.
        setModulationInternal(normalizedValue);
    }

    /**
     * Same compare, store, hook, notify order as the other internal setters, so modulation
     * listeners see the new value already in the field.
     */
    protected void setModulationInternal(double value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        if (value != this.modulation) {
            double oldValue = this.modulation;
            this.modulation = value;
            onModulationChanged(oldValue);
            if (modulationListeners != null) {
                ListenerSet listeners = (ListenerSet) modulationListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(modulationValue(), value, oldValue);
                }
            }
        }
    }

    protected void onModulationChanged(double previous) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
    }

    public void addModulationListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions7.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions7.check(true ^ isDisposed())) {
            throw new AssertionError();
        }
        if (modulationListeners == null) {
            modulationListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) modulationListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            modulationListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Like the other remove methods, this asserts only that the map exists, not that this listener
     * was registered.
     */
    public void removeModulationListener(ValueListener listener) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions7.check(modulationListeners != null)) {
            throw new AssertionError();
        }
        if (modulationListeners != null) {
            ListenerSet listeners = (ListenerSet) modulationListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    modulationListeners.remove(this);
                }
            }
        }
    }

    public BoolParameterRef armedValue() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        return new BoolParameterRef(this, getDelegate().getArmed());
    }

    public boolean isArmed() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        return this.armed;
    }

    public void setArmed(boolean value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        setArmedInternal(value);
    }

    /**
     * armed starts true, so the first real change on a fresh instance is setArmed(false), which
     * calls onArmedChanged(true).
     */
    protected void setArmedInternal(boolean value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        if (value != this.armed) {
            boolean oldValue = this.armed;
            this.armed = value;
            onArmedChanged(oldValue);
            if (armedListeners != null) {
                ListenerSet listeners = (ListenerSet) armedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(armedValue(), value, oldValue);
                }
            }
        }
    }

    protected void onArmedChanged(boolean previous) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
    }

    /**
     * Listener registration for armed follows the same per-instance map scheme as the other
     * properties.
     */
    public void addArmedListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions7.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions7.check(true ^ isDisposed())) {
            throw new AssertionError();
        }
        if (armedListeners == null) {
            armedListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) armedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            armedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeArmedListener(ValueListener listener) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions7.check(armedListeners != null)) {
            throw new AssertionError();
        }
        if (armedListeners != null) {
            ListenerSet listeners = (ListenerSet) armedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    armedListeners.remove(this);
                }
            }
        }
    }

    public BoolParameterRef visibleValue() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        return new BoolParameterRef(this, getDelegate().getVisible());
    }

    public boolean isVisible() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        return this.visible;
    }

    public void setVisible(boolean value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        setVisibleInternal(value);
    }

    /**
     * If a listener calls setVisible again from inside fireValueChanged, that call re-enters here;
     * the field is already updated, so repeating the same value stops at the != test.
     */
    protected void setVisibleInternal(boolean value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        if (value != this.visible) {
            boolean oldValue = this.visible;
            this.visible = value;
            onVisibleChanged(oldValue);
            if (visibleListeners != null) {
                ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(visibleValue(), value, oldValue);
                }
            }
        }
    }

    protected void onVisibleChanged(boolean previous) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
    }

    public void addVisibleListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions7.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions7.check(true ^ isDisposed())) {
            throw new AssertionError();
        }
        if (visibleListeners == null) {
            visibleListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            visibleListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Leaves visibleListeners itself in place even when its last entry is removed; only this
     * instance's key is dropped.
     */
    public void removeVisibleListener(ValueListener listener) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions7.check(visibleListeners != null)) {
            throw new AssertionError();
        }
        if (visibleListeners != null) {
            ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    visibleListeners.remove(this);
                }
            }
        }
    }

    public BoolParameterRef selectedValue() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        return new BoolParameterRef(this, getDelegate().getSelected());
    }

    public boolean isSelected() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        return this.selected;
    }

    public void setSelected(boolean value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        setSelectedInternal(value);
    }

    /**
     * Same change-only notification as the other boolean setters; selected starts true, so only
     * setSelected(false) changes a fresh instance.
     */
    protected void setSelectedInternal(boolean value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        if (value != this.selected) {
            boolean oldValue = this.selected;
            this.selected = value;
            onSelectedChanged(oldValue);
            if (selectedListeners != null) {
                ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(selectedValue(), value, oldValue);
                }
            }
        }
    }

    protected void onSelectedChanged(boolean previous) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
    }

    /**
     * Asserts a non-null listener, an initialized instance and no prior disposal before touching
     * selectedListeners.
     */
    public void addSelectedListener(ValueListener listener) {
        if (!assertionsDisabled && !Assertions7.check(listener != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions7.check(true ^ isDisposed())) {
            throw new AssertionError();
        }
        if (selectedListeners == null) {
            selectedListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            selectedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeSelectedListener(ValueListener listener) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Assertions7.check(selectedListeners != null)) {
            throw new AssertionError();
        }
        if (selectedListeners != null) {
            ListenerSet listeners = (ListenerSet) selectedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    selectedListeners.remove(this);
                }
            }
        }
    }

    /**
     * Adds no checks of its own; all invariant checking comes from the superclass.
     */
    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    /**
     * Returns the delegate, so it throws IllegalStateException unless a subclass overrides
     * getDelegate; this compiles because ParameterDelegate is assignable to ParameterType9.
     */
    @Override
    public ParameterType9 getAuxiliary() {
        return getDelegate();
    }

    /**
     * Each owner accessor returns the same controller under a different declared type, which
     * compiles only because ParameterBase7 is assignable to Container, Component, CopyView and
     * AbstractNode.
     */
    @Override
    public Container getOwnerView() {
        return getController();
    }

    /**
     * The delegate accessors likewise return one object, so ParameterDelegate must be assignable
     * to BooleanParameterDelegate, Context2, TypeInfo2 and ParameterSource3.
     */
    @Override
    public BooleanParameterDelegate getActiveDelegate() {
        return getDelegate();
    }

    /**
     * Declared as ParameterBase7, which is the controller's own type, so no widening is involved
     * here.
     */
    @Override
    public ParameterBase7 getAmountOwner() {
        return getController();
    }

    @Override
    public Context2 getScaleDelegate() {
        return getDelegate();
    }

    @Override
    public Component getModulationOwner() {
        return getController();
    }

    @Override
    public TypeInfo2 getArmedDelegate() {
        return getDelegate();
    }

    @Override
    public CopyView getArmedOwner() {
        return getController();
    }

    @Override
    public AbstractNode getVisibleOwner() {
        return getController();
    }

    @Override
    public ParameterSource3 getSelectedDelegate() {
        return getDelegate();
    }

    /**
     * Returns the controller, a copy of this instance, and calls no super.clone().
     */
    @Override
    public Object clone() {
        // Declared to return Object, so callers cast the controller back themselves; this method
        // has no CloneNotSupportedException path.
        return getController();
    }
}
