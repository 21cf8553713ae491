/*
 * Holds a target style plus an integer level and four boolean flags (active, visible, editable,
 * writable), and reports each change in two steps. First comes a notifyBefore call with the new
 * value, then, after the field and a protected hook have run, a value-changed event goes to the
 * listeners registered for this instance. Listener sets live in static maps keyed by the
 * parameter, so all instances share the six maps and release must drop its own entries. initialize
 * must run before the getters and setters, which assert isInitialized when assertions are on. The
 * copy-style accessors at the end all delegate to createHandle, which copies through
 * ParameterCopier.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.HashMap;

/**
 * A parameter that links a button style as its target at a level, with active, editable, visible
 * and writable flags.
 */
public abstract class AbstractTargetParameter extends BaseNode implements ParameterOwner {
    /**
     * True when the JVM runs this class without assertions. In that case every guarded check below
     * is skipped and the guarded branches run without testing their conditions.
     */
    static final boolean assertionsDisabled = !AbstractTargetParameter.class.desiredAssertionStatus();
    // Listener sets are kept per instance in shared maps, created on first registration
    private static HashMap activeListeners = null;
    private static HashMap editableListeners = null;
    private static HashMap intListeners = null;
    private static HashMap referenceListeners = null;
    private static HashMap visibleListeners = null;
    private static HashMap writableListeners = null;
    /**
     * Flags start true and the level at 0. target stays null until initialize sets it.
     */
    protected boolean active = true;
    protected boolean editable = true;
    protected int level = 0;
    protected PushToggleButtonStyle target;
    protected boolean visible = true;
    protected boolean writable = true;

    /**
     * Does no setup itself, so a subclass must call initialize before using any accessor that
     * asserts isInitialized.
     */
    protected AbstractTargetParameter() {
    }

    /**
     * Writes target and level directly, with no notifyBefore, hook, ownership transfer or listener
     * call, so the first state is set silently. A null target fails the assertion when assertions
     * are on.
     */
    protected final void initialize(PushToggleButtonStyle newTarget, int initialLevel) {
        if (!assertionsDisabled && !Assert.check(newTarget != null)) {
            throw new AssertionError();
        } else {
            this.target = newTarget;
            this.level = initialLevel;
        }
    }

    @Override
    public void release() {
        // The not-released assertion catches a second release. Each map that exists drops this
        // instance's listener set, so the shared static maps keep no entry for a released
        // parameter.
        if (!assertionsDisabled && !Assert.check(!isReleased())) {
            throw new AssertionError();
        } else {
            if (referenceListeners != null) {
                referenceListeners.remove(this);
            }
            if (intListeners != null) {
                intListeners.remove(this);
            }
            if (activeListeners != null) {
                activeListeners.remove(this);
            }
            if (visibleListeners != null) {
                visibleListeners.remove(this);
            }
            if (editableListeners != null) {
                editableListeners.remove(this);
            }
            if (writableListeners != null) {
                writableListeners.remove(this);
            }
            // The base release runs only after every listener entry for this instance has been
            // removed.
            super.release();
        }
    }

    /**
     * Returns a copy built by a new ParameterCopier and cast back to this type, not this instance
     * itself. clone and the handle, node and base accessors below all come here.
     */
    public AbstractTargetParameter createHandle() {
        return (AbstractTargetParameter) new ParameterCopier().copy((Parameter) this);
    }

    /**
     * Every event source used in this class, whether for the target, the level or the four flags,
     * is read from the value returned here. A subclass that overrides this therefore changes the
     * source of all notifications.
     */
    public ParameterType getKind() {
        return ParameterType.DEFAULT;
    }

    public PushToggleButtonStyle getTarget() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            return this.target;
        }
    }

    /**
     * Accepts any ModLinkable and asserts it is a PushToggleButtonStyle before casting. With
     * assertions off, the cast is the only type check before replaceTarget runs.
     */
    public void setTarget(ModLinkable newTarget) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(newTarget instanceof PushToggleButtonStyle)) {
            throw new AssertionError();
        } else if (assertionsDisabled || isInitialized()) {
            replaceTarget((PushToggleButtonStyle) newTarget);
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Swaps the target only when the new one differs. The steps run in this order: notifyBefore,
     * the field write, ownership transfer, the onTargetChanged hook, the reference listeners, and
     * last the release of the old target's ownership.
     */
    protected void replaceTarget(PushToggleButtonStyle newTarget) {
        if (!assertionsDisabled && newTarget == null) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !(newTarget instanceof PushToggleButtonStyle)) {
            throw new AssertionError();
        } else if (assertionsDisabled || isInitialized()) {
            // Only a strong reference registers this parameter as owner of its target
            boolean createReference = getKind().getTargetSource().getStrength() == ReferenceStrength.STRONG;
            // Equality, not identity, decides here. Passing a style equal to the current one
            // leaves the target, the owners and the listeners untouched.
            if (!newTarget.equals(this.target)) {
                // Observers are told before the field changes, so during this call getTarget still
                // returns the old target.
                notifyBefore(getKind().getTargetSource(), this, newTarget, false);
                PushToggleButtonStyle oldTarget = this.target;
                this.target = newTarget;
                // Ownership is only taken when the reference is strong: the new target records
                // this parameter as owner under the target source and is then attached. Otherwise
                // the style is only stored.
                if (!(newTarget == null || !createReference || newTarget == null)) {
                    newTarget.setOwner(getKind().getTargetSource(), this);
                    attachTarget(newTarget);
                }
                // The hook runs after the field write, so getTarget already returns the new style
                // while the previous one arrives as the argument.
                onTargetChanged(oldTarget);
                // Listeners receive a ValueChangeEvent on the target source, with the new target
                // passed first and the old one second.
                if (referenceListeners != null) {
                    ListenerSet listeners = (ListenerSet) referenceListeners.get(this);
                    if (listeners != null) {
                        listeners.fireValueChanged(new ValueChangeEvent(this, getKind().getTargetSource()), newTarget, oldTarget);
                    }
                }
                // Clearing the old target's owner comes last, so the hook and the listeners run
                // while the old style still names this parameter as its owner. When the reference
                // is not strong, this class never set an owner on either target, so nothing is
                // cleared.
                if (oldTarget != null && createReference) {
                    oldTarget.setOwner((Attribute) null, (AbstractNode) null);
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Empty hook for subclasses, called after the target field is updated and before reference
     * listeners fire. It only asserts initialization.
     */
    protected void onTargetChanged(PushToggleButtonStyle oldTarget) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
    }

    /**
     * Creates the shared map and this instance's ListenerSet on first use. Adding to a released
     * parameter fails when assertions are on, because release already dropped this instance's
     * entries.
     */
    public void addReferenceListener(ValueListener listener) {
        if (!assertionsDisabled && !Assert.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Assert.check(!isReleased())) {
            if (referenceListeners == null) {
                referenceListeners = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) referenceListeners.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                referenceListeners.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    /**
     * With assertions on, calling this before any reference listener was ever added throws, since
     * the map is still null. With assertions off, the null map is simply skipped.
     */
    public void removeReferenceListener(ValueListener listener) {
        if (!assertionsDisabled && !Assert.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Assert.check(referenceListeners != null)) {
            if (referenceListeners != null) {
                ListenerSet listeners = (ListenerSet) referenceListeners.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    // An emptied set is removed from the map, so a later add creates a fresh
                    // ListenerSet and the map never keeps empty entries.
                    if (listeners.getListenerCount() == 0) {
                        referenceListeners.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Builds a new Event on the level source on each call. updateLevel passes it as the event
     * object to level listeners.
     */
    public Event getLevelProperty() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            return new Event(this, getKind().getLevelSource());
        }
    }

    public int getLevel() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            return this.level;
        }
    }

    /**
     * The min/max against the int bounds leaves any int unchanged, so for example -7 stays -7
     * before updateLevel receives it.
     */
    public void setLevel(int value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            updateLevel(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
        }
    }

    /**
     * The range assertions compare against long bounds and hold for every int. A real change runs
     * notifyBefore with the new value, stores it, calls onLevelChanged with the old value, then
     * fires the level listeners.
     */
    protected void updateLevel(int value) {
        if (!assertionsDisabled && !Assert.check(value >= -2147483648L)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !Assert.check(value <= 2147483647L)) {
            throw new AssertionError();
        } else if (assertionsDisabled || isInitialized()) {
            // For example, changing level 3 to 5 notifies with 5, stores 5, calls
            // onLevelChanged(3) and fires (5, 3). Setting 5 again then does nothing at all.
            if (value != this.level) {
                notifyBefore(getKind().getLevelSource(), this, value);
                int oldValue = this.level;
                this.level = value;
                onLevelChanged(oldValue);
                if (intListeners != null) {
                    ListenerSet listeners = (ListenerSet) intListeners.get(this);
                    if (listeners != null) {
                        listeners.fireValueChanged(getLevelProperty(), value, oldValue);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Hook for subclasses. It runs after the new level is stored and before the level listeners
     * fire.
     */
    protected void onLevelChanged(int oldValue) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
    }

    /**
     * Level listeners are kept in intListeners, with the same lazy creation and released-instance
     * check as the other add methods.
     */
    public void addLevelListener(ValueListener listener) {
        if (!assertionsDisabled && !Assert.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Assert.check(!isReleased())) {
            if (intListeners == null) {
                intListeners = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) intListeners.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                intListeners.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Only initialization and the existence of the map are asserted here. The set is dropped from
     * intListeners once its last listener is gone.
     */
    public void removeLevelListener(ValueListener listener) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Assert.check(intListeners != null)) {
            if (intListeners != null) {
                ListenerSet listeners = (ListenerSet) intListeners.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    if (listeners.getListenerCount() == 0) {
                        intListeners.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Returns a new BoolParameterRef on the active source on every call. updateActive passes it as
     * the event object to active listeners.
     */
    public BoolParameterRef getActiveProperty() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            return new BoolParameterRef(this, getKind().getActiveSource());
        }
    }

    public boolean isActive() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            return this.active;
        }
    }

    /**
     * Delegates to updateActive, so a subclass overriding updateActive sees every change made
     * through this setter.
     */
    public void setActive(boolean value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            updateActive(value);
        }
    }

    /**
     * Does nothing when the value matches the field. Otherwise it calls notifyBefore, stores the
     * value, calls onActiveChanged with the old value, and then fires listeners. For example,
     * going from true to false fires (false, true).
     */
    protected void updateActive(boolean value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            if (value != this.active) {
                notifyBefore(getKind().getActiveSource(), this, value);
                boolean oldValue = this.active;
                this.active = value;
                onActiveChanged(oldValue);
                if (activeListeners != null) {
                    ListenerSet listeners = (ListenerSet) activeListeners.get(this);
                    if (listeners != null) {
                        listeners.fireValueChanged(getActiveProperty(), value, oldValue);
                    }
                }
            }
        }
    }

    /**
     * Hook for subclasses, run with the previous active value after the field has already changed.
     */
    protected void onActiveChanged(boolean oldValue) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
    }

    /**
     * Stores active listeners in activeListeners, creating the map and this instance's set the
     * first time. Registration on a released parameter fails when assertions are on.
     */
    public void addActiveListener(ValueListener listener) {
        if (!assertionsDisabled && !Assert.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Assert.check(!isReleased())) {
            if (activeListeners == null) {
                activeListeners = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) activeListeners.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                activeListeners.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Throws when assertions are on and no active listener was ever registered on any instance,
     * because the map is still null.
     */
    public void removeActiveListener(ValueListener listener) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Assert.check(activeListeners != null)) {
            if (activeListeners != null) {
                ListenerSet listeners = (ListenerSet) activeListeners.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    if (listeners.getListenerCount() == 0) {
                        activeListeners.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Returns a new BoolParameterRef on the visible source on every call, for use as the event
     * object in updateVisible.
     */
    public BoolParameterRef getVisibleProperty() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            return new BoolParameterRef(this, getKind().getVisibleSource());
        }
    }

    public boolean isVisible() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            return this.visible;
        }
    }

    public void setVisible(boolean value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            updateVisible(value);
        }
    }

    /**
     * Follows the same order as updateActive: notifyBefore, field write, onVisibleChanged, then
     * listeners with (new, old). Setting the current value fires nothing.
     */
    protected void updateVisible(boolean value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            if (value != this.visible) {
                notifyBefore(getKind().getVisibleSource(), this, value);
                boolean oldValue = this.visible;
                this.visible = value;
                onVisibleChanged(oldValue);
                if (visibleListeners != null) {
                    ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
                    if (listeners != null) {
                        listeners.fireValueChanged(getVisibleProperty(), value, oldValue);
                    }
                }
            }
        }
    }

    /**
     * Hook for subclasses. It receives the previous visible value after the field has already
     * changed.
     */
    protected void onVisibleChanged(boolean oldValue) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
    }

    /**
     * Visible listeners go into visibleListeners. The map and this instance's set are created on
     * first registration.
     */
    public void addVisibleListener(ValueListener listener) {
        if (!assertionsDisabled && !Assert.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Assert.check(!isReleased())) {
            if (visibleListeners == null) {
                visibleListeners = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                visibleListeners.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    /**
     * A set emptied by this call is removed from visibleListeners, so the map keeps no entry with
     * zero listeners.
     */
    public void removeVisibleListener(ValueListener listener) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Assert.check(visibleListeners != null)) {
            if (visibleListeners != null) {
                ListenerSet listeners = (ListenerSet) visibleListeners.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    if (listeners.getListenerCount() == 0) {
                        visibleListeners.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Returns a new BoolParameterRef on the editable source on every call, passed to editable
     * listeners as their event.
     */
    public BoolParameterRef getEditableProperty() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            return new BoolParameterRef(this, getKind().getEditableSource());
        }
    }

    public boolean isEditable() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            return this.editable;
        }
    }

    public void setEditable(boolean value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            updateEditable(value);
        }
    }

    /**
     * Same pattern as the other flags: a no-op when the value is unchanged, otherwise
     * notifyBefore, store, onEditableChanged, then listeners. For example, going from false to
     * true fires (true, false).
     */
    protected void updateEditable(boolean value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            if (value != this.editable) {
                notifyBefore(getKind().getEditableSource(), this, value);
                boolean oldValue = this.editable;
                this.editable = value;
                onEditableChanged(oldValue);
                if (editableListeners != null) {
                    ListenerSet listeners = (ListenerSet) editableListeners.get(this);
                    if (listeners != null) {
                        listeners.fireValueChanged(getEditableProperty(), value, oldValue);
                    }
                }
            }
        }
    }

    /**
     * Hook for subclasses, called with the previous editable value before any editable listener
     * runs.
     */
    protected void onEditableChanged(boolean oldValue) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
    }

    /**
     * Editable listeners go into editableListeners, with the same lazy creation and
     * released-instance check as the other add methods.
     */
    public void addEditableListener(ValueListener listener) {
        if (!assertionsDisabled && !Assert.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Assert.check(!isReleased())) {
            if (editableListeners == null) {
                editableListeners = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) editableListeners.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                editableListeners.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    /**
     * When assertions are on, this throws if editableListeners was never created. Otherwise it
     * removes the listener and drops an emptied set.
     */
    public void removeEditableListener(ValueListener listener) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Assert.check(editableListeners != null)) {
            if (editableListeners != null) {
                ListenerSet listeners = (ListenerSet) editableListeners.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    if (listeners.getListenerCount() == 0) {
                        editableListeners.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Returns a new BoolParameterRef on the writable source on every call, passed to writable
     * listeners as their event.
     */
    public BoolParameterRef getWritableProperty() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            return new BoolParameterRef(this, getKind().getWritableSource());
        }
    }

    public boolean isWritable() {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            return this.writable;
        }
    }

    public void setWritable(boolean value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            updateWritable(value);
        }
    }

    /**
     * Same pattern as the other flags: notifyBefore sees the new value before the field changes,
     * and the listeners run only after onWritableChanged.
     */
    protected void updateWritable(boolean value) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else {
            if (value != this.writable) {
                notifyBefore(getKind().getWritableSource(), this, value);
                boolean oldValue = this.writable;
                this.writable = value;
                onWritableChanged(oldValue);
                if (writableListeners != null) {
                    ListenerSet listeners = (ListenerSet) writableListeners.get(this);
                    if (listeners != null) {
                        listeners.fireValueChanged(getWritableProperty(), value, oldValue);
                    }
                }
            }
        }
    }

    /**
     * Hook for subclasses, called with the previous writable value after the field has already
     * been updated.
     */
    protected void onWritableChanged(boolean oldValue) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        }
    }

    /**
     * Writable listeners go into writableListeners. The map and this instance's set are created
     * the first time one is added.
     */
    public void addWritableListener(ValueListener listener) {
        if (!assertionsDisabled && !Assert.check(listener != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Assert.check(!isReleased())) {
            if (writableListeners == null) {
                writableListeners = new HashMap();
            }
            ListenerSet listeners = (ListenerSet) writableListeners.get(this);
            if (listeners == null) {
                listeners = new ListenerSet();
                writableListeners.put(this, listeners);
            }
            listeners.addListener(listener);
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Removing the last writable listener removes this instance's entry from the shared map as
     * well.
     */
    public void removeWritableListener(ValueListener listener) {
        if (!assertionsDisabled && !isInitialized()) {
            throw new AssertionError();
        } else if (assertionsDisabled || Assert.check(writableListeners != null)) {
            if (writableListeners != null) {
                ListenerSet listeners = (ListenerSet) writableListeners.get(this);
                if (listeners != null) {
                    listeners.removeListener(listener);
                    if (listeners.getListenerCount() == 0) {
                        writableListeners.remove(this);
                    }
                }
            }
        } else {
            throw new AssertionError();
        }
    }

    /**
     * Reports the same value as getKind, returned as the ParameterKind that this override
     * requires.
     */
    @Override
    public ParameterKind getContext() {
        return getKind();
    }

    /**
     * Each call runs createHandle again, making a new ParameterCopier copy rather than returning a
     * cached one.
     */
    public Container getHandle() {
        return createHandle();
    }

    public ParameterType getKindRef() {
        return getKind();
    }

    public BaseNode getHandleBase() {
        return createHandle();
    }

    public AbstractNode getNode() {
        return createHandle();
    }

    public ParameterSource getKindSource() {
        return getKind();
    }

    /**
     * Returns a ParameterCopier copy through createHandle, so Object's field-by-field clone is
     * never used for this type.
     */
    @Override
    public Object clone() {
        return createHandle();
    }
}
