/*
 * Base class for a note-filter node that holds about two dozen observable properties and tells
 * registered listeners about each change. The properties are flags, ints, enums, a label,
 * references to a target, parent, child, owner and controller, and two ordered lists of items and
 * children. Most scalar writes take the same path: a final public setter, then an overridable
 * update or clamp step, then an apply step. The apply step returns early when nothing changes;
 * otherwise it records the change, stores the value, runs an empty onXChanged hook and finally
 * fires that property's listeners. Listeners live in static HashMaps shared by every instance and
 * keyed by the instance; each map is created on first registration, and onDispose removes this
 * instance from all of them. Subclasses supply the input binding, the controller and the target
 * assignment, and the binding and controller are built and bound in onInit, onAttached and
 * onDeserialized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The methods recordChange, recordInsert, recordRemove, recordClear, adoptChild, isAccessAllowed
 * and isDisposed are called unqualified throughout, so they come from DefaultBundle or
 * NoteFilterState. Every mutator reports through the record methods before it touches a field or
 * list, so whatever those methods keep sees each change in the order it happened.
 */
public abstract class AbstractNoteFilter extends DefaultBundle implements NoteFilterState {
    /**
     * True when Java assertions are off for this class. Each guard is written as
     * "!assertionsDisabled && !condition", so with assertions off the short-circuit skips the
     * condition entirely and no Preconditions.check or isAccessAllowed call is made. Run with -ea,
     * this is false and every guard is evaluated, throwing AssertionError on the first condition
     * that fails.
     */
    static final boolean assertionsDisabled = !AbstractNoteFilter.class.desiredAssertionStatus();
    // Listener registries per property, keyed by the owning instance
    private static HashMap activeListeners;
    private static HashMap valueListeners;
    private static HashMap targetListeners;
    private static HashMap parentListeners;
    private static HashMap childListeners;
    private static HashMap mutedListeners;
    private static HashMap octaveListeners;
    private static HashMap filteredListeners;
    private static HashMap soloListeners;
    private static HashMap lockedListeners;
    private static HashMap bypassListeners;
    /**
     * The items and children registries hold ChildNotifier values, while every other registry
     * holds a ListenerSet. The code casts on each lookup, so a value of the other kind stored
     * under the same key would fail with ClassCastException.
     */
    private static HashMap itemsListeners;
    private static HashMap visibleListeners;
    private static HashMap armedListeners;
    private static HashMap childrenListeners;
    private static HashMap ownerListeners;
    private static HashMap enabledListeners;
    private static HashMap noteFilterListeners;
    private static HashMap selectedListeners;
    private static HashMap collapsedListeners;
    private static HashMap labelListeners;
    private static HashMap modeListeners;
    private static HashMap readyListeners;
    private static HashMap priorityListeners;
    private static HashMap controllerListeners;
    private static HashMap channelFilterListeners;
    /**
     * Stays null until onInit, onAttached or onDeserialized builds it through createInputBinding;
     * getInputBinding returns it without any access check.
     */
    protected InputBinding inputBinding;
    protected com.drarovan.flt.document.core.master.Target target;
    protected ParentNode parent;
    protected ChildNode child;
    protected boolean muted = false;
    /**
     * These field initialisers are the starting values before any setter runs. Setters fire only
     * on a real difference, so calling setOctave(61) or setValue(43) on a fresh instance records
     * nothing and notifies nobody.
     */
    protected int octave = 61;
    protected boolean filtered = false;
    protected boolean solo = false;
    protected boolean locked = false;
    protected boolean bypassed = false;
    /**
     * The list is created on the first addItem and set back to null by clearItems. Every reader
     * treats null as an empty list, for example getItemCount returns 0 and indexOfItem returns -1.
     */
    protected List items;
    protected boolean visible = false;
    protected boolean armed = false;
    /**
     * Follows the same lazy rule as items: null until the first insertChild, and null again after
     * clearChildren.
     */
    protected List children;
    protected HandleRef owner;
    protected boolean enabled = false;
    /**
     * The noteFilter, label, mode and channelFilter fields start non-null, and their apply methods
     * assert a non-null argument before calling equals on it. With assertions enabled they
     * therefore never become null through the setters.
     */
    protected NoteFilterType noteFilter = NoteFilterType.ALL_NOTES;
    protected boolean selected = true;
    protected boolean collapsed = false;
    protected String label = "velocity";
    protected Mode mode = Mode.NONE;
    protected boolean ready = true;
    /**
     * Stored as a byte, so clampPriority bounds the value to -128..127 before applyPriority
     * narrows it. getPriority widens the stored value back to int.
     */
    protected byte priority = 0;
    /**
     * Created and bound in onInit, onAttached and onDeserialized, and replaced through
     * setController. setController binds the new controller before the old one is unbound with
     * null arguments.
     */
    protected NoteFilterController controller;
    protected ChannelFilter channelFilter = ChannelFilter.ALL_CHANNELS;
    protected boolean active = false;
    protected int value = 43;

    protected AbstractNoteFilter() {
        super();
    }

    protected final void hook() {
    }

    @Override
    protected void onInit() {
        super.onInit();
        inputBinding = createInputBinding();
        controller = createController();
        inputBinding.bind(getSettings().inputKey(), this);
        controller.bind(getSettings().controllerKey(), this);
    }

    /**
     * A subclass factory called each time onInit, onAttached or onDeserialized runs. The result is
     * stored in inputBinding and then bound to this node under getSettings().inputKey().
     */
    protected abstract InputBinding createInputBinding() ;

    /**
     * A subclass factory with the same call pattern as createInputBinding. Its result becomes
     * controller and is bound under getSettings().controllerKey().
     */
    protected abstract NoteFilterController createController() ;

    @Override
    public void onAttached(com.drarovan.ramona.core.AbstractNode node) {
        super.onAttached(node);
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(this.inputBinding == null)) {
            throw new AssertionError();
        }
        this.inputBinding = createInputBinding();
        this.inputBinding.bind(getSettings().inputKey(), this);
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(this.controller == null)) {
            throw new AssertionError();
        }
        this.controller = createController();
        this.controller.bind(getSettings().controllerKey(), this);
    }

    @Override
    public void onDeserialized(com.drarovan.ramona.serial.Deserializer deserializer) {
        super.onDeserialized(deserializer);
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(this.inputBinding == null)) {
            throw new AssertionError();
        }
        this.inputBinding = createInputBinding();
        this.inputBinding.bind(getSettings().inputKey(), this);
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(this.controller == null)) {
            throw new AssertionError();
        }
        this.controller = createController();
        this.controller.bind(getSettings().controllerKey(), this);
    }

    @Override
    public void onDispose() {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.activeListeners != null) {
            AbstractNoteFilter.activeListeners.remove(this);
        }
        if (AbstractNoteFilter.valueListeners != null) {
            AbstractNoteFilter.valueListeners.remove(this);
        }
        if (AbstractNoteFilter.targetListeners != null) {
            AbstractNoteFilter.targetListeners.remove(this);
        }
        if (AbstractNoteFilter.parentListeners != null) {
            AbstractNoteFilter.parentListeners.remove(this);
        }
        if (AbstractNoteFilter.childListeners != null) {
            AbstractNoteFilter.childListeners.remove(this);
        }
        if (AbstractNoteFilter.mutedListeners != null) {
            AbstractNoteFilter.mutedListeners.remove(this);
        }
        if (AbstractNoteFilter.octaveListeners != null) {
            AbstractNoteFilter.octaveListeners.remove(this);
        }
        if (AbstractNoteFilter.filteredListeners != null) {
            AbstractNoteFilter.filteredListeners.remove(this);
        }
        if (AbstractNoteFilter.soloListeners != null) {
            AbstractNoteFilter.soloListeners.remove(this);
        }
        if (AbstractNoteFilter.lockedListeners != null) {
            AbstractNoteFilter.lockedListeners.remove(this);
        }
        if (AbstractNoteFilter.bypassListeners != null) {
            AbstractNoteFilter.bypassListeners.remove(this);
        }
        if (AbstractNoteFilter.itemsListeners != null) {
            AbstractNoteFilter.itemsListeners.remove(this);
        }
        if (AbstractNoteFilter.visibleListeners != null) {
            AbstractNoteFilter.visibleListeners.remove(this);
        }
        if (AbstractNoteFilter.armedListeners != null) {
            AbstractNoteFilter.armedListeners.remove(this);
        }
        if (AbstractNoteFilter.childrenListeners != null) {
            AbstractNoteFilter.childrenListeners.remove(this);
        }
        if (AbstractNoteFilter.ownerListeners != null) {
            AbstractNoteFilter.ownerListeners.remove(this);
        }
        if (AbstractNoteFilter.enabledListeners != null) {
            AbstractNoteFilter.enabledListeners.remove(this);
        }
        if (AbstractNoteFilter.noteFilterListeners != null) {
            AbstractNoteFilter.noteFilterListeners.remove(this);
        }
        if (AbstractNoteFilter.selectedListeners != null) {
            AbstractNoteFilter.selectedListeners.remove(this);
        }
        if (AbstractNoteFilter.collapsedListeners != null) {
            AbstractNoteFilter.collapsedListeners.remove(this);
        }
        if (AbstractNoteFilter.labelListeners != null) {
            AbstractNoteFilter.labelListeners.remove(this);
        }
        if (AbstractNoteFilter.modeListeners != null) {
            AbstractNoteFilter.modeListeners.remove(this);
        }
        if (AbstractNoteFilter.readyListeners != null) {
            AbstractNoteFilter.readyListeners.remove(this);
        }
        if (AbstractNoteFilter.priorityListeners != null) {
            AbstractNoteFilter.priorityListeners.remove(this);
        }
        if (AbstractNoteFilter.controllerListeners != null) {
            AbstractNoteFilter.controllerListeners.remove(this);
        }
        if (AbstractNoteFilter.channelFilterListeners != null) {
            AbstractNoteFilter.channelFilterListeners.remove(this);
        }
        super.onDispose();
    }

    /**
     * The copy is made by a ParameterCopier from this instance cast to NoteFilterCopy. The cast
     * succeeds only if the concrete subclass implements NoteFilterCopy; otherwise it throws
     * ClassCastException.
     */
    public NoteFilterCopy copy() {
        return (NoteFilterCopy) new com.drarovan.ramona.core.ParameterCopier().copy((NoteFilterCopy) this);
    }

    /**
     * Every property key used by the record, event and listener methods comes from this object. A
     * subclass that overrides this method changes the keys for all of them at once. The base
     * version returns the shared NoteFilterSettings.DEFAULT.
     */
    public NoteFilterSettings getSettings() {
        return NoteFilterSettings.DEFAULT;
    }

    @Override
    public com.drarovan.ramona.core.BoolParameterRef createActiveBinding() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.BoolParameterRef(this, getSettings().activeKey());
        }
        throw new AssertionError();
    }

    @Override
    public boolean isActive() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.active;
        }
        throw new AssertionError();
    }

    /**
     * This final entry point cannot be overridden. Subclasses intercept writes by overriding
     * updateActive or applyActive, which it reaches through updateActive.
     */
    public final void setActive(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateActive(newValue);
    }

    protected void updateActive(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyActive(newValue);
    }

    /**
     * This is the step where the value changes, in a fixed order. recordChange sees the new value
     * while the field still holds the old one. The field is written next, then onActiveChanged
     * receives the old value, and listeners fire last with the new and old values.
     */
    protected void applyActive(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Equal values end the call here. For example, with active false, setActive(false) records
        // nothing, calls no hook and notifies nobody.
        if (newValue != this.active) {
            recordChange(getSettings().activeKey(), this, newValue);
            boolean oldValue = this.active;
            this.active = newValue;
            // The hook runs before the listeners, so any state the hook sets up is in place by the
            // time listeners are told.
            onActiveChanged(oldValue);
            if (AbstractNoteFilter.activeListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.activeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createActiveBinding(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * An empty extension point apart from the access assertion. At the time of the call the field
     * already holds the new value, and the argument carries the previous one.
     */
    protected void onActiveChanged(boolean oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    @Override
    public void addActiveListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.activeListeners == null) {
            AbstractNoteFilter.activeListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.activeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.activeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    @Override
    public void removeActiveListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.activeListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.activeListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.activeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.activeListeners.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.Event valueEvent() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.Event(this, getSettings().valueKey());
        }
        throw new AssertionError();
    }

    @Override
    public int getIntValue() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.value;
        }
        throw new AssertionError();
    }

    @Override
    public final void setValue(int newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        clampValue(newValue);
    }

    protected void clampValue(int newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Math.max with Integer.MIN_VALUE and Math.min with Integer.MAX_VALUE return every int
        // unchanged. For example, -5 stays -5 and 2147483647 stays 2147483647, so this step
        // currently forwards the argument as given.
        applyValue(Math.min(Math.max(newValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * The bound assertions match clampValue's limits, which every int already satisfies. The rest
     * follows the change protocol of applyActive: compare, record, store, hook, then fire with
     * valueEvent().
     */
    protected void applyValue(int newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(newValue >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(newValue <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (newValue != this.value) {
            recordChange(getSettings().valueKey(), this, newValue);
            int oldValue = this.value;
            this.value = newValue;
            onValueChanged(oldValue);
            if (AbstractNoteFilter.valueListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.valueListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(valueEvent(), newValue, oldValue);
                }
            }
        }
    }

    protected void onValueChanged(int oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addValueListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.valueListeners == null) {
            AbstractNoteFilter.valueListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.valueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.valueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeValueListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.valueListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.valueListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.valueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.valueListeners.remove(this);
                }
            }
        }
    }

    /**
     * This accessor returns the field directly, without the isAccessAllowed assertion the other
     * getters use, and may return null before the first lifecycle build.
     */
    public InputBinding getInputBinding() {
        return this.inputBinding;
    }

    /**
     * Returns the stored Target, which is null until a target has been set.
     */
    public com.drarovan.flt.document.core.master.Target getTarget() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.target;
        }
        throw new AssertionError();
    }

    @Override
    public com.drarovan.ramona.core.ValueChangeEvent targetEvent() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.ValueChangeEvent(this, getSettings().targetKey());
        }
        throw new AssertionError();
    }

    /**
     * Accepts the wider TargetBase type. The narrowing to the Target subtype happens further down
     * in updateTargetBase.
     */
    public final void setTarget(com.drarovan.flt.document.core.iface.TargetBase newTarget) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateTargetBase(newTarget);
    }

    protected void updateTargetBase(com.drarovan.flt.document.core.iface.TargetBase newTarget) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Null is allowed and clears the target. Any non-null argument must be the Target subtype,
        // or the assertion fails when assertions are enabled.
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(newTarget == null || (newTarget instanceof com.drarovan.flt.document.core.master.Target))) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // With assertions disabled, a TargetBase that is not a Target reaches this cast and throws
        // ClassCastException.
        updateTarget((com.drarovan.flt.document.core.master.Target) newTarget);
    }

    /**
     * Unlike the scalar properties, this has no separate apply step. The comparison, record,
     * store, hook and fire all happen here.
     */
    protected void updateTarget(com.drarovan.flt.document.core.master.Target newTarget) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(newTarget == null || (newTarget instanceof com.drarovan.flt.document.core.master.Target))) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // This test treats null safely on both sides. For example, null to null makes no change;
        // null to X is a change; X to null is a change because X.equals(null) is false; and X to
        // an equal Y is no change.
        if ((this.target == null && newTarget != null) || (this.target != null && !this.target.equals(newTarget))) {
            // References are recorded with a trailing flag. It is false here and for the child and
            // owner references, but true for the parent and controller references, which are also
            // attached or bound to this node.
            recordChange(getSettings().targetKey(), this, newTarget, false);
            com.drarovan.flt.document.core.master.Target oldValue = this.target;
            this.target = newTarget;
            onTargetChanged(oldValue);
            if (AbstractNoteFilter.targetListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.targetListeners.get(this);
                if (listeners != null) {
                    // Builds a new ValueChangeEvent directly instead of calling targetEvent(), so
                    // firing does not pass through that method's access assertion; the key is the
                    // same.
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getSettings().targetKey()), newTarget, oldValue);
                }
            }
        }
    }

    protected void onTargetChanged(com.drarovan.flt.document.core.master.Target oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addTargetListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.targetListeners == null) {
            AbstractNoteFilter.targetListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.targetListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.targetListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Unlike the scalar remove methods, this one also asserts that the listener is non-null.
     * Otherwise it drops the instance entry once the set becomes empty.
     */
    public void removeTargetListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.targetListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.targetListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.targetListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.targetListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the current parent node, which is null while the node is detached.
     */
    public ParentNode getParent() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.parent;
        }
        throw new AssertionError();
    }

    /**
     * The protected writer for the parent reference, intended for tree code rather than general
     * callers. It passes through updateParentRef so that the ref is type-checked before it is
     * applied.
     */
    protected void setParentRef(ParentRef parentRef) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateParentRef(parentRef);
    }

    protected void updateParentRef(ParentRef parentRef) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Null detaches; any other ref must be a ParentNode. With assertions off, a wrong type
        // fails at the cast on the next call with ClassCastException.
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(parentRef == null || (parentRef instanceof ParentNode))) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyParent((ParentNode) parentRef);
    }

    /**
     * Compared with updateTarget, this adds tree wiring: the new parent is attached under the
     * parent key and adopted, and the old parent is released only after listeners have been told.
     */
    protected void applyParent(ParentNode newParent) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(newParent == null || (newParent instanceof ParentNode))) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if ((this.parent == null && newParent != null) || (this.parent != null && !this.parent.equals(newParent))) {
            recordChange(getSettings().parentKey(), this, newParent, true);
            ParentNode oldValue = this.parent;
            this.parent = newParent;
            // The attach and adoptChild calls on the new parent happen before onParentChanged and
            // before the listeners run, so both see a parent that is already wired in.
            if (newParent != null) {
                ((com.drarovan.ramona.core.AbstractNode) newParent).attach(getSettings().parentKey(), this);
                adoptChild((com.drarovan.ramona.core.AbstractNode) newParent);
            }
            onParentChanged(oldValue);
            if (AbstractNoteFilter.parentListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.parentListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getSettings().parentKey()), newParent, oldValue);
                }
            }
            // The old parent is detached by attaching it with null key and null node. This comes
            // last, so listeners handling the event can still reach the old parent in its attached
            // state.
            if (oldValue != null) {
                ((com.drarovan.ramona.core.AbstractNode) oldValue).attach((PropertyKey) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onParentChanged(ParentNode oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addParentListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.parentListeners == null) {
            AbstractNoteFilter.parentListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.parentListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.parentListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeParentListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.parentListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.parentListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.parentListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.parentListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the current child reference, or null while none is set.
     */
    public ChildNode getChild() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.child;
        }
        throw new AssertionError();
    }

    @Override
    public com.drarovan.ramona.core.ValueChangeEvent childEvent() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.ValueChangeEvent(this, getSettings().childKey());
        }
        throw new AssertionError();
    }

    /**
     * The protected writer for the child reference, type-checked by updateChildRef.
     */
    protected void setChildRef(ChildRef childRef) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateChildRef(childRef);
    }

    protected void updateChildRef(ChildRef childRef) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(childRef == null || (childRef instanceof ChildNode))) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyChild((ChildNode) childRef);
    }

    /**
     * Uses the same null-safe change test as updateTarget. Unlike applyParent, it only records,
     * stores and notifies, with no attach or adopt step.
     */
    protected void applyChild(ChildNode newChild) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(newChild == null || (newChild instanceof ChildNode))) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if ((this.child == null && newChild != null) || (this.child != null && !this.child.equals(newChild))) {
            recordChange(getSettings().childKey(), this, newChild, false);
            ChildNode oldValue = this.child;
            this.child = newChild;
            onChildChanged(oldValue);
            if (AbstractNoteFilter.childListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.childListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getSettings().childKey()), newChild, oldValue);
                }
            }
        }
    }

    protected void onChildChanged(ChildNode oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addChildListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.childListeners == null) {
            AbstractNoteFilter.childListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.childListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.childListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Like the other reference-property remove methods, it also asserts that the listener is
     * non-null.
     */
    public void removeChildListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.childListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.childListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.childListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.childListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a new BoolParameterRef keyed by the muted key on each call, and this is used as the
     * event source when muted changes.
     */
    public com.drarovan.ramona.core.BoolParameterRef createMutedBinding() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.BoolParameterRef(this, getSettings().mutedKey());
        }
        throw new AssertionError();
    }

    public boolean isMuted() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.muted;
        }
        throw new AssertionError();
    }

    public final void setMuted(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateMuted(newValue);
    }

    protected void updateMuted(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyMuted(newValue);
    }

    /**
     * Follows the same protocol as applyActive. For example, setMuted(true) on a fresh node
     * records the muted key with true, stores it, calls onMutedChanged(false), and fires listeners
     * with (true, false).
     */
    protected void applyMuted(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (newValue != this.muted) {
            recordChange(getSettings().mutedKey(), this, newValue);
            boolean oldValue = this.muted;
            this.muted = newValue;
            onMutedChanged(oldValue);
            if (AbstractNoteFilter.mutedListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.mutedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createMutedBinding(), newValue, oldValue);
                }
            }
        }
    }

    protected void onMutedChanged(boolean oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addMutedListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.mutedListeners == null) {
            AbstractNoteFilter.mutedListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.mutedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.mutedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeMutedListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.mutedListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.mutedListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.mutedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.mutedListeners.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.Event octaveEvent() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.Event(this, getSettings().octaveKey());
        }
        throw new AssertionError();
    }

    public int getOctave() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.octave;
        }
        throw new AssertionError();
    }

    @Override
    public final void setOctave(int newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        clampOctave(newValue);
    }

    protected void clampOctave(int newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // The full-int bounds leave any argument unchanged; for instance 12 passes through as 12.
        // The value that reaches applyOctave is therefore exactly what the caller passed.
        applyOctave(Math.min(Math.max(newValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Asserts the same bounds, then follows the record, store, hook and fire protocol. For
     * example, on a fresh node setOctave(62) fires (62, 61), while setOctave(61) does nothing.
     */
    protected void applyOctave(int newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(newValue >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(newValue <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (newValue != this.octave) {
            recordChange(getSettings().octaveKey(), this, newValue);
            int oldValue = this.octave;
            this.octave = newValue;
            onOctaveChanged(oldValue);
            if (AbstractNoteFilter.octaveListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.octaveListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(octaveEvent(), newValue, oldValue);
                }
            }
        }
    }

    protected void onOctaveChanged(int oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addOctaveListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.octaveListeners == null) {
            AbstractNoteFilter.octaveListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.octaveListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.octaveListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeOctaveListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.octaveListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.octaveListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.octaveListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.octaveListeners.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.BoolParameterRef createFilteredBinding() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.BoolParameterRef(this, getSettings().filteredKey());
        }
        throw new AssertionError();
    }

    public boolean isFiltered() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.filtered;
        }
        throw new AssertionError();
    }

    public final void setFiltered(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateFiltered(newValue);
    }

    protected void updateFiltered(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyFiltered(newValue);
    }

    /**
     * Returns early on no change, otherwise records, stores, calls onFilteredChanged with the old
     * value, and then notifies the filteredListeners entry for this node.
     */
    protected void applyFiltered(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (newValue != this.filtered) {
            recordChange(getSettings().filteredKey(), this, newValue);
            boolean oldValue = this.filtered;
            this.filtered = newValue;
            onFilteredChanged(oldValue);
            if (AbstractNoteFilter.filteredListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.filteredListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createFilteredBinding(), newValue, oldValue);
                }
            }
        }
    }

    protected void onFilteredChanged(boolean oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addFilteredListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.filteredListeners == null) {
            AbstractNoteFilter.filteredListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.filteredListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.filteredListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeFilteredListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.filteredListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.filteredListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.filteredListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.filteredListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a new BoolParameterRef for the solo key; applySolo passes it to its listeners.
     */
    public com.drarovan.ramona.core.BoolParameterRef createSoloBinding() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.BoolParameterRef(this, getSettings().soloKey());
        }
        throw new AssertionError();
    }

    public boolean isSolo() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.solo;
        }
        throw new AssertionError();
    }

    public final void setSolo(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateSolo(newValue);
    }

    protected void updateSolo(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applySolo(newValue);
    }

    /**
     * Follows the same change protocol as the other boolean properties. Nothing here ties solo to
     * muted or any other flag, so each flag changes on its own.
     */
    protected void applySolo(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (newValue != this.solo) {
            recordChange(getSettings().soloKey(), this, newValue);
            boolean oldValue = this.solo;
            this.solo = newValue;
            onSoloChanged(oldValue);
            if (AbstractNoteFilter.soloListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.soloListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createSoloBinding(), newValue, oldValue);
                }
            }
        }
    }

    protected void onSoloChanged(boolean oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addSoloListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.soloListeners == null) {
            AbstractNoteFilter.soloListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.soloListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.soloListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeSoloListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.soloListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.soloListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.soloListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.soloListeners.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.BoolParameterRef createLockedBinding() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.BoolParameterRef(this, getSettings().lockedKey());
        }
        throw new AssertionError();
    }

    public boolean isLocked() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.locked;
        }
        throw new AssertionError();
    }

    public final void setLocked(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateLocked(newValue);
    }

    protected void updateLocked(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyLocked(newValue);
    }

    /**
     * The locked flag only records and notifies here. None of the shown setters read it, so it
     * does not block writes to other properties.
     */
    protected void applyLocked(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (newValue != this.locked) {
            recordChange(getSettings().lockedKey(), this, newValue);
            boolean oldValue = this.locked;
            this.locked = newValue;
            onLockedChanged(oldValue);
            if (AbstractNoteFilter.lockedListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.lockedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createLockedBinding(), newValue, oldValue);
                }
            }
        }
    }

    protected void onLockedChanged(boolean oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addLockedListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.lockedListeners == null) {
            AbstractNoteFilter.lockedListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.lockedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.lockedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeLockedListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.lockedListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.lockedListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.lockedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.lockedListeners.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.BoolParameterRef createBypassBinding() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.BoolParameterRef(this, getSettings().bypassKey());
        }
        throw new AssertionError();
    }

    public boolean isBypassed() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.bypassed;
        }
        throw new AssertionError();
    }

    /**
     * Unlike the other boolean setters, this one is not final and skips the update step, calling
     * applyBypassed directly. Subclasses can therefore override the setter itself.
     */
    public void setBypassed(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyBypassed(newValue);
    }

    /**
     * The only entry point for a bypassed change, using the same record, store, hook and fire
     * order as the other flags.
     */
    protected void applyBypassed(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (newValue != this.bypassed) {
            recordChange(getSettings().bypassKey(), this, newValue);
            boolean oldValue = this.bypassed;
            this.bypassed = newValue;
            onBypassedChanged(oldValue);
            if (AbstractNoteFilter.bypassListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.bypassListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createBypassBinding(), newValue, oldValue);
                }
            }
        }
    }

    protected void onBypassedChanged(boolean oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addBypassListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.bypassListeners == null) {
            AbstractNoteFilter.bypassListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.bypassListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.bypassListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeBypassListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.bypassListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.bypassListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.bypassListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.bypassListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns Collections.EMPTY_LIST while the list does not exist, and otherwise a read-only
     * view. The view cannot be changed through this result, but it reflects later changes made
     * with addItem and removeItem.
     */
    public List getItems() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.items == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(this.items);
        }
        throw new AssertionError();
    }

    @Override
    public com.drarovan.ramona.core.ChildrenView itemsView() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.ChildrenView(this, getSettings().itemsKey());
        }
        throw new AssertionError();
    }

    public int getItemCount() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.items == null ? 0 : this.items.size();
        }
        throw new AssertionError();
    }

    /**
     * The bounds assertions need 0 <= index < getItemCount(). With assertions off, the range check
     * is left to List.get.
     */
    public NoteItem getItem(int index) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(index >= 0)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(index < getItemCount())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return (NoteItem) this.items.get(index);
        }
        throw new AssertionError();
    }

    /**
     * The query must be a non-null NoteItem. The position comes from List.indexOf, which matches
     * by equals, and the result is -1 when the item is absent or the list has not been created.
     */
    public int indexOfItem(ItemRef query) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(query != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(query instanceof NoteItem)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.items == null ? -1 : this.items.indexOf(query);
        }
        throw new AssertionError();
    }

    /**
     * A null item is rejected with IllegalArgumentException even when assertions are off, unlike
     * most other checks in this class. The index may equal the current count, which appends. For
     * example, with [a, b], addItem(c, 1) gives [a, c, b], and listeners are told about one
     * insertion at index 1.
     */
    public void addItem(NoteItem item, int index) {
        if (item == null) {
            throw new IllegalArgumentException();
        }
        // Duplicates are not allowed, as judged by equals through List.contains. The check only
        // runs with assertions enabled.
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(this.items == null || !this.items.contains(item))) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(index >= 0 && index <= getItemCount())) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // The backing list is created lazily as an ArrayList with an initial capacity of 10.
        if (this.items == null) {
            int capacity = 10;
            this.items = new ArrayList<>(10);
        }
        // The insertion is recorded with its index before the list changes, so the record matches
        // the position the item is about to take.
        recordInsert(getSettings().itemsKey(), this, item, index);
        this.items.add(index, item);
        if (AbstractNoteFilter.itemsListeners != null) {
            ChildNotifier notifier = (ChildNotifier) AbstractNoteFilter.itemsListeners.get(this);
            if (notifier != null) {
                notifier.notifyInserted(new com.drarovan.ramona.core.ChildrenView(this, getSettings().itemsKey()), index, 1);
            }
        }
    }

    /**
     * All preconditions are assertions: the item must be non-null, present, at a valid index, and
     * equal to the element already at that index. For example, with [a, c, b], removeItem(c, 1)
     * passes the checks, while removeItem(c, 2) fails the equality check.
     */
    protected void removeItem(NoteItem item, int index) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(item != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(this.items != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(this.items.contains(item))) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(index >= 0 && index < this.items.size())) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(((NoteItem) this.items.get(index)).equals(item))) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // The record is written and listeners are notified before the element leaves the list. At
        // the time listeners are called, the item is therefore still present at the given index.
        recordRemove(getSettings().itemsKey(), this, item, index, false);
        if (AbstractNoteFilter.itemsListeners != null) {
            ChildNotifier notifier = (ChildNotifier) AbstractNoteFilter.itemsListeners.get(this);
            if (notifier != null) {
                notifier.notifyRemoved(new com.drarovan.ramona.core.ChildrenView(this, getSettings().itemsKey()), index, 1);
            }
        }
        this.items.remove(index);
    }

    /**
     * Does nothing when the list is absent or empty. Otherwise it records one clear, announces a
     * single removal covering the whole range, and then drops the list.
     */
    protected void clearItems() {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (this.items != null && !this.items.isEmpty()) {
            recordClear(getSettings().itemsKey(), this);
            if (AbstractNoteFilter.itemsListeners != null) {
                ChildNotifier notifier = (ChildNotifier) AbstractNoteFilter.itemsListeners.get(this);
                if (notifier != null) {
                    // The count is read before the list is dropped. For example, three items
                    // produce notifyRemoved(view, 0, 3).
                    notifier.notifyRemoved(new com.drarovan.ramona.core.ChildrenView(this, getSettings().itemsKey()), 0, this.items.size());
                }
            }
            // Setting the field to null rather than clearing the list means the next addItem
            // allocates a fresh list, and getItemCount reads 0 in the meantime.
            this.items = null;
        }
    }

    /**
     * This registry stores a ChildNotifier per instance. Each listener is added together with an
     * items view, so the notifier can tie it to the items key.
     */
    public void addItemsListener(ChildChangeListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.itemsListeners == null) {
            AbstractNoteFilter.itemsListeners = new HashMap<>();
        }
        ChildNotifier notifier = (ChildNotifier) AbstractNoteFilter.itemsListeners.get(this);
        if (notifier == null) {
            notifier = new ChildNotifier();
            AbstractNoteFilter.itemsListeners.put(this, notifier);
        }
        notifier.addListener(itemsView(), listener);
    }

    /**
     * The listener is removed with an equal items view. This instance's entry is dropped once the
     * notifier reports that it has no listeners left.
     */
    public void removeItemsListener(ChildChangeListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.itemsListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.itemsListeners != null) {
            ChildNotifier notifier = (ChildNotifier) AbstractNoteFilter.itemsListeners.get(this);
            if (notifier != null) {
                notifier.removeListener(itemsView(), listener);
                if (!notifier.hasListeners()) {
                    AbstractNoteFilter.itemsListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a new BoolParameterRef for the visible key.
     */
    public com.drarovan.ramona.core.BoolParameterRef createVisibleBinding() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.BoolParameterRef(this, getSettings().visibleKey());
        }
        throw new AssertionError();
    }

    public boolean isVisible() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.visible;
        }
        throw new AssertionError();
    }

    public final void setVisible(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateVisible(newValue);
    }

    protected void updateVisible(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyVisible(newValue);
    }

    /**
     * The visible flag starts false, so the first setVisible(true) fires (true, false) and a
     * repeated call does nothing.
     */
    protected void applyVisible(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (newValue != this.visible) {
            recordChange(getSettings().visibleKey(), this, newValue);
            boolean oldValue = this.visible;
            this.visible = newValue;
            onVisibleChanged(oldValue);
            if (AbstractNoteFilter.visibleListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.visibleListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createVisibleBinding(), newValue, oldValue);
                }
            }
        }
    }

    protected void onVisibleChanged(boolean oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addVisibleListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.visibleListeners == null) {
            AbstractNoteFilter.visibleListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.visibleListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.visibleListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeVisibleListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.visibleListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.visibleListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.visibleListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.visibleListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a new BoolParameterRef for the armed key.
     */
    public com.drarovan.ramona.core.BoolParameterRef createArmedBinding() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.BoolParameterRef(this, getSettings().armedKey());
        }
        throw new AssertionError();
    }

    public boolean isArmed() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.armed;
        }
        throw new AssertionError();
    }

    public final void setArmed(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateArmed(newValue);
    }

    protected void updateArmed(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyArmed(newValue);
    }

    /**
     * Follows the standard boolean change protocol. The order is recordChange, then the field
     * write, then onArmedChanged, then the armedListeners entry.
     */
    protected void applyArmed(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (newValue != this.armed) {
            recordChange(getSettings().armedKey(), this, newValue);
            boolean oldValue = this.armed;
            this.armed = newValue;
            onArmedChanged(oldValue);
            if (AbstractNoteFilter.armedListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.armedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createArmedBinding(), newValue, oldValue);
                }
            }
        }
    }

    protected void onArmedChanged(boolean oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addArmedListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.armedListeners == null) {
            AbstractNoteFilter.armedListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.armedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.armedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeArmedListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.armedListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.armedListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.armedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.armedListeners.remove(this);
                }
            }
        }
    }

    /**
     * Like getItems, it returns an empty list or a read-only live view, so children can only be
     * changed through insertChild, removeChildAt and clearChildren.
     */
    public List getChildren() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.children == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(this.children);
        }
        throw new AssertionError();
    }

    /**
     * Returns a new ChildrenView for the children key. It identifies the children list in listener
     * registration and in change announcements.
     */
    public com.drarovan.ramona.core.ChildrenView createChildrenBinding() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.ChildrenView(this, getSettings().childrenKey());
        }
        throw new AssertionError();
    }

    public int getChildCount() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.children == null ? 0 : this.children.size();
        }
        throw new AssertionError();
    }

    /**
     * The index must lie in 0..getChildCount()-1 when assertions are enabled; the element is cast
     * to NoteChild.
     */
    public NoteChild getChildAt(int index) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(index >= 0)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(index < getChildCount())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return (NoteChild) this.children.get(index);
        }
        throw new AssertionError();
    }

    /**
     * Matches by List.indexOf, and returns -1 both when the child is absent and when the list has
     * not been created yet.
     */
    public int indexOfChild(ChildQuery query) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(query != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(query instanceof NoteChild)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.children == null ? -1 : this.children.indexOf(query);
        }
        throw new AssertionError();
    }

    /**
     * An overridable two-argument form that forwards to insertChild, so a subclass can intercept
     * indexed additions here.
     */
    public void addChild(NoteChild noteChild, int index) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        insertChild(noteChild, index);
    }

    /**
     * Appends by passing the current count as the index. For example, with two children the new
     * child goes to index 2.
     */
    public final void addChild(NoteChild noteChild) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        addChild(noteChild, getChildCount());
    }

    /**
     * Forwards to clearChildren, which records and announces one bulk removal and detaches every
     * child.
     */
    public void removeAllChildren() {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        clearChildren();
    }

    /**
     * Finds the position with indexOf so callers need only the child, then hands the deleteSource
     * flag through to removeChildAt and on to recordRemove.
     */
    public void removeChild(NoteChild noteChild, boolean deleteSource) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        removeChildAt(noteChild, this.children.indexOf(noteChild), deleteSource);
    }

    /**
     * A null child is rejected with IllegalArgumentException in all modes. The assertions also
     * require that the child is not already in the list, has no parent node, and that the index is
     * in 0..count. After the insertion the child is attached to this node under the children key.
     */
    public void insertChild(NoteChild noteChild, int index) {
        if (noteChild == null) {
            throw new IllegalArgumentException();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(this.children == null || !this.children.contains(noteChild))) {
            throw new AssertionError();
        }
        // A child that still belongs to another parent must be removed there first; this assertion
        // enforces that one-parent rule.
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(noteChild.getParentNode() == null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(index >= 0 && index <= getChildCount())) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (this.children == null) {
            int capacity = 10;
            this.children = new ArrayList<>(10);
        }
        // Recorded before the list changes, in the same way as addItem.
        recordInsert(getSettings().childrenKey(), this, noteChild, index);
        this.children.add(index, noteChild);
        // The child is attached and adopted only after it is in the list. Listeners notified below
        // therefore see a child that is already linked back to this node.
        noteChild.attach(getSettings().childrenKey(), this);
        adoptChild(noteChild);
        if (AbstractNoteFilter.childrenListeners != null) {
            ChildNotifier notifier = (ChildNotifier) AbstractNoteFilter.childrenListeners.get(this);
            if (notifier != null) {
                notifier.notifyInserted(new com.drarovan.ramona.core.ChildrenView(this, getSettings().childrenKey()), index, 1);
            }
        }
    }

    /**
     * The child must be present, must sit at the given index, and must report this node as its
     * parent. Identity is checked with == for the parent and with equals for the list entry.
     */
    protected void removeChildAt(NoteChild noteChild, int index, boolean deleteSource) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(noteChild != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(this.children != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(this.children.contains(noteChild))) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(noteChild.getParentNode() == this)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(index >= 0 && index < this.children.size())) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(((NoteChild) this.children.get(index)).equals(noteChild))) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Recording and notification happen while the child is still in the list. The list removal
        // comes next, and the child is detached last.
        recordRemove(getSettings().childrenKey(), this, noteChild, index, deleteSource);
        if (AbstractNoteFilter.childrenListeners != null) {
            ChildNotifier notifier = (ChildNotifier) AbstractNoteFilter.childrenListeners.get(this);
            if (notifier != null) {
                notifier.notifyRemoved(new com.drarovan.ramona.core.ChildrenView(this, getSettings().childrenKey()), index, 1);
            }
        }
        this.children.remove(index);
        // Detaching with a null key and null node clears the child's link to this node, which lets
        // it pass the no-parent check if it is inserted somewhere else.
        noteChild.attach((PropertyKey) null, (com.drarovan.ramona.core.AbstractNode) null);
    }

    /**
     * Does nothing for a missing or empty list. Otherwise it records one clear, announces removal
     * of the range 0..size, detaches every child, and then drops the list.
     */
    protected void clearChildren() {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (this.children != null && !this.children.isEmpty()) {
            recordClear(getSettings().childrenKey(), this);
            if (AbstractNoteFilter.childrenListeners != null) {
                ChildNotifier notifier = (ChildNotifier) AbstractNoteFilter.childrenListeners.get(this);
                if (notifier != null) {
                    notifier.notifyRemoved(new com.drarovan.ramona.core.ChildrenView(this, getSettings().childrenKey()), 0, this.children.size());
                }
            }
            // Each child is detached after the announcement but before the list is dropped, so
            // none of them still points at this node afterwards.
            for (NoteChild noteChild : (List<NoteChild>) this.children) {
                noteChild.attach((PropertyKey) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
            this.children = null;
        }
    }

    /**
     * Works like addItemsListener, with a ChildNotifier per instance and the listener paired with
     * a children view.
     */
    public void addChildrenListener(ChildChangeListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.childrenListeners == null) {
            AbstractNoteFilter.childrenListeners = new HashMap<>();
        }
        ChildNotifier notifier = (ChildNotifier) AbstractNoteFilter.childrenListeners.get(this);
        if (notifier == null) {
            notifier = new ChildNotifier();
            AbstractNoteFilter.childrenListeners.put(this, notifier);
        }
        notifier.addListener(createChildrenBinding(), listener);
    }

    public void removeChildrenListener(ChildChangeListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.childrenListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.childrenListeners != null) {
            ChildNotifier notifier = (ChildNotifier) AbstractNoteFilter.childrenListeners.get(this);
            if (notifier != null) {
                notifier.removeListener(createChildrenBinding(), listener);
                if (!notifier.hasListeners()) {
                    AbstractNoteFilter.childrenListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the current owner handle, or null when none has been set.
     */
    public HandleRef getOwner() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.owner;
        }
        throw new AssertionError();
    }

    @Override
    public com.drarovan.ramona.core.ValueChangeEvent ownerEvent() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.ValueChangeEvent(this, getSettings().ownerKey());
        }
        throw new AssertionError();
    }

    /**
     * Final entry point taking the OwnerRef type. updateOwnerRef narrows it to HandleRef before it
     * is applied.
     */
    public final void setOwnerRef(OwnerRef ownerRef) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateOwnerRef(ownerRef);
    }

    protected void updateOwnerRef(OwnerRef ownerRef) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Null clears the owner, and any other value must be a HandleRef. With assertions off, a
        // wrong type fails at the cast below with ClassCastException.
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(ownerRef == null || (ownerRef instanceof HandleRef))) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateOwner((HandleRef) ownerRef);
    }

    /**
     * Uses the null-safe change test of updateTarget and records the reference with the flag set
     * to false. It has no attach step.
     */
    protected void updateOwner(HandleRef newOwner) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(newOwner == null || (newOwner instanceof HandleRef))) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if ((this.owner == null && newOwner != null) || (this.owner != null && !this.owner.equals(newOwner))) {
            recordChange(getSettings().ownerKey(), this, newOwner, false);
            HandleRef oldValue = this.owner;
            this.owner = newOwner;
            onOwnerChanged(oldValue);
            if (AbstractNoteFilter.ownerListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.ownerListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getSettings().ownerKey()), newOwner, oldValue);
                }
            }
        }
    }

    protected void onOwnerChanged(HandleRef oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addOwnerListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.ownerListeners == null) {
            AbstractNoteFilter.ownerListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.ownerListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.ownerListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeOwnerListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.ownerListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.ownerListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.ownerListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.ownerListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a new BoolParameterRef for the enabled key.
     */
    public com.drarovan.ramona.core.BoolParameterRef createEnabledBinding() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.BoolParameterRef(this, getSettings().enabledKey());
        }
        throw new AssertionError();
    }

    @Override
    public boolean isEnabled() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.enabled;
        }
        throw new AssertionError();
    }

    /**
     * This final override implements the NoteFilterState setter. Writes pass through updateEnabled
     * and then applyEnabled.
     */
    @Override
    public final void setEnabled(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateEnabled(newValue);
    }

    protected void updateEnabled(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyEnabled(newValue);
    }

    /**
     * The enabled flag starts false. For example, setEnabled(true) records the enabled key, stores
     * the value, calls onEnabledChanged(false) and fires (true, false).
     */
    protected void applyEnabled(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (newValue != this.enabled) {
            recordChange(getSettings().enabledKey(), this, newValue);
            boolean oldValue = this.enabled;
            this.enabled = newValue;
            onEnabledChanged(oldValue);
            if (AbstractNoteFilter.enabledListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.enabledListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createEnabledBinding(), newValue, oldValue);
                }
            }
        }
    }

    protected void onEnabledChanged(boolean oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addEnabledListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.enabledListeners == null) {
            AbstractNoteFilter.enabledListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.enabledListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.enabledListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeEnabledListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.enabledListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.enabledListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.enabledListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.enabledListeners.remove(this);
                }
            }
        }
    }

    /**
     * The event source for noteFilter is a ModeEvent rather than a BoolParameterRef, matching the
     * enum-like value it carries.
     */
    public com.drarovan.ramona.core.ModeEvent createNoteFilterBinding() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.ModeEvent(this, getSettings().noteFilterKey());
        }
        throw new AssertionError();
    }

    public NoteFilterType getNoteFilter() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.noteFilter;
        }
        throw new AssertionError();
    }

    public final void setNoteFilter(NoteFilterType newNoteFilter) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateNoteFilter(newNoteFilter);
    }

    protected void updateNoteFilter(NoteFilterType newNoteFilter) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyNoteFilter(newNoteFilter);
    }

    /**
     * Asserts a non-null argument, then compares with newNoteFilter.equals. With assertions off, a
     * null argument throws NullPointerException at that call rather than being stored.
     */
    protected void applyNoteFilter(NoteFilterType newNoteFilter) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(newNoteFilter != null)) {
            throw new AssertionError();
        }
        // For example, setting ALL_NOTES on a fresh node matches the initial value, so nothing is
        // recorded or fired.
        if (!newNoteFilter.equals(this.noteFilter)) {
            recordChange(getSettings().noteFilterKey(), this, newNoteFilter);
            NoteFilterType oldValue = this.noteFilter;
            this.noteFilter = newNoteFilter;
            onNoteFilterChanged(oldValue);
            if (AbstractNoteFilter.noteFilterListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.noteFilterListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createNoteFilterBinding(), newNoteFilter, oldValue);
                }
            }
        }
    }

    protected void onNoteFilterChanged(NoteFilterType oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addNoteFilterListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.noteFilterListeners == null) {
            AbstractNoteFilter.noteFilterListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.noteFilterListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.noteFilterListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeNoteFilterListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.noteFilterListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.noteFilterListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.noteFilterListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.noteFilterListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a new BoolParameterRef for the selected key.
     */
    public com.drarovan.ramona.core.BoolParameterRef createSelectedBinding() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.BoolParameterRef(this, getSettings().selectedKey());
        }
        throw new AssertionError();
    }

    public boolean isSelected() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.selected;
        }
        throw new AssertionError();
    }

    public final void setSelected(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateSelected(newValue);
    }

    protected void updateSelected(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applySelected(newValue);
    }

    /**
     * The selected flag starts true, so the first real change is setSelected(false), which fires
     * (false, true).
     */
    protected void applySelected(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (newValue != this.selected) {
            recordChange(getSettings().selectedKey(), this, newValue);
            boolean oldValue = this.selected;
            this.selected = newValue;
            onSelectedChanged(oldValue);
            if (AbstractNoteFilter.selectedListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.selectedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createSelectedBinding(), newValue, oldValue);
                }
            }
        }
    }

    protected void onSelectedChanged(boolean oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addSelectedListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.selectedListeners == null) {
            AbstractNoteFilter.selectedListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.selectedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.selectedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeSelectedListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.selectedListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.selectedListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.selectedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.selectedListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a new BoolParameterRef for the collapsed key.
     */
    public com.drarovan.ramona.core.BoolParameterRef createCollapsedBinding() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.BoolParameterRef(this, getSettings().collapsedKey());
        }
        throw new AssertionError();
    }

    public boolean isCollapsed() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.collapsed;
        }
        throw new AssertionError();
    }

    public final void setCollapsed(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateCollapsed(newValue);
    }

    protected void updateCollapsed(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyCollapsed(newValue);
    }

    /**
     * Follows the standard boolean change protocol, with onCollapsedChanged called before the
     * collapsedListeners entry is notified.
     */
    protected void applyCollapsed(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (newValue != this.collapsed) {
            recordChange(getSettings().collapsedKey(), this, newValue);
            boolean oldValue = this.collapsed;
            this.collapsed = newValue;
            onCollapsedChanged(oldValue);
            if (AbstractNoteFilter.collapsedListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.collapsedListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createCollapsedBinding(), newValue, oldValue);
                }
            }
        }
    }

    protected void onCollapsedChanged(boolean oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addCollapsedListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.collapsedListeners == null) {
            AbstractNoteFilter.collapsedListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.collapsedListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.collapsedListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeCollapsedListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.collapsedListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.collapsedListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.collapsedListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.collapsedListeners.remove(this);
                }
            }
        }
    }

    /**
     * The label uses a StringEvent as its event source.
     */
    public com.drarovan.ramona.core.StringEvent createLabelBinding() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.StringEvent(this, getSettings().labelKey());
        }
        throw new AssertionError();
    }

    public String getLabel() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.label;
        }
        throw new AssertionError();
    }

    public final void setLabel(String newLabel) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateLabel(newLabel);
    }

    protected void updateLabel(String newLabel) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyLabel(newLabel);
    }

    /**
     * Compares with String.equals, so content matters rather than identity. For example,
     * setLabel("velocity") on a fresh node is a no-op, while any other text records the label key
     * and fires (new, old).
     */
    protected void applyLabel(String newLabel) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Null is refused by assertion. With assertions off, a null label throws
        // NullPointerException at the equals call below.
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(newLabel != null)) {
            throw new AssertionError();
        }
        if (!newLabel.equals(this.label)) {
            recordChange(getSettings().labelKey(), this, newLabel);
            String oldValue = this.label;
            this.label = newLabel;
            onLabelChanged(oldValue);
            if (AbstractNoteFilter.labelListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.labelListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createLabelBinding(), newLabel, oldValue);
                }
            }
        }
    }

    protected void onLabelChanged(String oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addLabelListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.labelListeners == null) {
            AbstractNoteFilter.labelListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.labelListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.labelListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeLabelListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.labelListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.labelListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.labelListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.labelListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a new ModeEvent for the mode key on each call.
     */
    public com.drarovan.ramona.core.ModeEvent createModeBinding() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.ModeEvent(this, getSettings().modeKey());
        }
        throw new AssertionError();
    }

    public Mode getMode() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.mode;
        }
        throw new AssertionError();
    }

    public final void setMode(Mode newMode) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateMode(newMode);
    }

    protected void updateMode(Mode newMode) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyMode(newMode);
    }

    /**
     * Asserts non-null, then compares with equals. Starting from Mode.NONE, only a different
     * constant produces a record and an event.
     */
    protected void applyMode(Mode newMode) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(newMode != null)) {
            throw new AssertionError();
        }
        if (!newMode.equals(this.mode)) {
            recordChange(getSettings().modeKey(), this, newMode);
            Mode oldValue = this.mode;
            this.mode = newMode;
            onModeChanged(oldValue);
            if (AbstractNoteFilter.modeListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.modeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createModeBinding(), newMode, oldValue);
                }
            }
        }
    }

    protected void onModeChanged(Mode oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addModeListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.modeListeners == null) {
            AbstractNoteFilter.modeListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.modeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.modeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeModeListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.modeListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.modeListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.modeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.modeListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns a new BoolParameterRef for the ready key.
     */
    public com.drarovan.ramona.core.BoolParameterRef createReadyBinding() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.BoolParameterRef(this, getSettings().readyKey());
        }
        throw new AssertionError();
    }

    public boolean isReady() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.ready;
        }
        throw new AssertionError();
    }

    public final void setReady(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateReady(newValue);
    }

    protected void updateReady(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyReady(newValue);
    }

    /**
     * The ready flag starts true, so the first real change is to false. It follows the standard
     * order: record, store, onReadyChanged, then listeners.
     */
    protected void applyReady(boolean newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (newValue != this.ready) {
            recordChange(getSettings().readyKey(), this, newValue);
            boolean oldValue = this.ready;
            this.ready = newValue;
            onReadyChanged(oldValue);
            if (AbstractNoteFilter.readyListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.readyListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createReadyBinding(), newValue, oldValue);
                }
            }
        }
    }

    protected void onReadyChanged(boolean oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addReadyListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.readyListeners == null) {
            AbstractNoteFilter.readyListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.readyListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.readyListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeReadyListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.readyListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.readyListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.readyListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.readyListeners.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.Event priorityEvent() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.Event(this, getSettings().priorityKey());
        }
        throw new AssertionError();
    }

    @Override
    public int getPriority() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.priority;
        }
        throw new AssertionError();
    }

    @Override
    public final void setPriority(int newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        clampPriority(newValue);
    }

    protected void clampPriority(int newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Values are clamped into the byte range before narrowing, so they saturate instead of
        // wrapping. For example, 300 becomes 127, -500 becomes -128, and 42 stays 42; without this
        // step, a cast of 300 to byte would give 44.
        applyPriority(Math.min(Math.max(newValue, -128), 127));
    }

    /**
     * The assertions repeat clampPriority's bounds, so a subclass that overrides the clamp must
     * still deliver a value within -128..127.
     */
    protected void applyPriority(int newValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(newValue >= -128)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(newValue <= 127)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // The int argument is compared with the widened byte field. For example, after a clamp to
        // 127 a second setPriority(500) also becomes 127, equals the stored value, and does
        // nothing.
        if (newValue != this.priority) {
            recordChange(getSettings().priorityKey(), this, newValue);
            byte oldValue = this.priority;
            this.priority = (byte) newValue;
            onPriorityChanged(oldValue);
            if (AbstractNoteFilter.priorityListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.priorityListeners.get(this);
                if (listeners != null) {
                    // Listeners receive ints on both sides: the new value as passed in and the old
                    // byte widened.
                    listeners.fireValueChanged(priorityEvent(), newValue, (int) oldValue);
                }
            }
        }
    }

    protected void onPriorityChanged(int oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    @Override
    public void addPriorityListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.priorityListeners == null) {
            AbstractNoteFilter.priorityListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.priorityListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.priorityListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    @Override
    public void removePriorityListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.priorityListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.priorityListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.priorityListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.priorityListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the controller built during the lifecycle methods or set through setController.
     */
    public NoteFilterController getController() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.controller;
        }
        throw new AssertionError();
    }

    /**
     * The new controller must be non-null and a Controller. If it differs by equals from the
     * current one, it is recorded with the flag set to true, bound to this node and adopted. Then
     * the hook runs and the listeners fire, and only after that is the old controller unbound.
     */
    protected void setController(NoteFilterController newController) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(newController != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(newController instanceof Controller)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Uses newController.equals, so the null-safe two-sided test of the reference properties
        // is not needed here; the argument has already been asserted non-null.
        if (!newController.equals(this.controller)) {
            recordChange(getSettings().controllerKey(), this, newController, true);
            NoteFilterController oldValue = this.controller;
            this.controller = newController;
            if (newController != null) {
                newController.bind(getSettings().controllerKey(), this);
                adoptChild(newController);
            }
            onControllerChanged(oldValue);
            if (AbstractNoteFilter.controllerListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.controllerListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, getSettings().controllerKey()), newController, oldValue);
                }
            }
            // The old controller is unbound with a null key and null node after listeners have
            // seen both values, which mirrors how applyParent releases the old parent.
            if (oldValue != null) {
                oldValue.bind((PropertyKey) null, (com.drarovan.ramona.core.AbstractNode) null);
            }
        }
    }

    protected void onControllerChanged(NoteFilterController oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addControllerListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.controllerListeners == null) {
            AbstractNoteFilter.controllerListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.controllerListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.controllerListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeControllerListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.controllerListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.controllerListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.controllerListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.controllerListeners.remove(this);
                }
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.ModeEvent createChannelFilterBinding() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return new com.drarovan.ramona.core.ModeEvent(this, getSettings().channelFilterKey());
        }
        throw new AssertionError();
    }

    public ChannelFilter getChannelFilter() {
        if (AbstractNoteFilter.assertionsDisabled || isAccessAllowed()) {
            return this.channelFilter;
        }
        throw new AssertionError();
    }

    public final void setChannelFilter(ChannelFilter newChannelFilter) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        updateChannelFilter(newChannelFilter);
    }

    protected void updateChannelFilter(ChannelFilter newChannelFilter) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyChannelFilter(newChannelFilter);
    }

    /**
     * Asserts non-null, then compares with equals against the current value, which starts at
     * ALL_CHANNELS. A different value is recorded, stored, passed to onChannelFilterChanged and
     * fired.
     */
    protected void applyChannelFilter(ChannelFilter newChannelFilter) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(newChannelFilter != null)) {
            throw new AssertionError();
        }
        if (!newChannelFilter.equals(this.channelFilter)) {
            recordChange(getSettings().channelFilterKey(), this, newChannelFilter);
            ChannelFilter oldValue = this.channelFilter;
            this.channelFilter = newChannelFilter;
            onChannelFilterChanged(oldValue);
            if (AbstractNoteFilter.channelFilterListeners != null) {
                ListenerSet listeners = (ListenerSet) AbstractNoteFilter.channelFilterListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(createChannelFilterBinding(), newChannelFilter, oldValue);
                }
            }
        }
    }

    protected void onChannelFilterChanged(ChannelFilter oldValue) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addChannelFilterListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(listener != null)) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.channelFilterListeners == null) {
            AbstractNoteFilter.channelFilterListeners = new HashMap<>();
        }
        ListenerSet listeners = (ListenerSet) AbstractNoteFilter.channelFilterListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            AbstractNoteFilter.channelFilterListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeChannelFilterListener(ValueListener listener) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!AbstractNoteFilter.assertionsDisabled && !com.drarovan.flt.document.core.master.Preconditions.check(AbstractNoteFilter.channelFilterListeners != null)) {
            throw new AssertionError();
        }
        if (AbstractNoteFilter.channelFilterListeners != null) {
            ListenerSet listeners = (ListenerSet) AbstractNoteFilter.channelFilterListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    AbstractNoteFilter.channelFilterListeners.remove(this);
                }
            }
        }
    }

    @Override
    public void applyTarget(com.drarovan.flt.document.core.iface.TargetBase newTarget) {
        assignTarget((com.drarovan.flt.document.core.master.Target) newTarget);
    }

    /**
     * Performs only the access assertion and then defers to the subclass. Unlike setTarget, this
     * path does not itself record, store or fire a target change.
     */
    public final void assignTarget(com.drarovan.flt.document.core.master.Target newTarget) {
        if (!AbstractNoteFilter.assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        doAssignTarget(newTarget);
    }

    /**
     * Supplied by subclasses to decide what assigning a target means. Any recording or
     * notification has to be done there, for example by calling updateTarget.
     */
    protected abstract void doAssignTarget(com.drarovan.flt.document.core.master.Target newTarget) ;

    @Override
    public ParameterType9 getParameterHandle() {
        return getSettings();
    }

    @Override
    public com.drarovan.ramona.core.Container asContainer() {
        return copy();
    }

    @Override
    public ContextHolder contextHolder() {
        return getSettings();
    }

    @Override
    public DefaultBundle asBundle() {
        return copy();
    }

    @Override
    public ContextRef contextRef() {
        return getSettings();
    }

    @Override
    public ObjectBase2 asObject() {
        return copy();
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode asNode() {
        return copy();
    }

    @Override
    public ParameterSource3 parameterSource() {
        return getSettings();
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public ControllerView asController() {
        return getController();
    }

    @Override
    public ChildRef asChildRef() {
        return getChild();
    }

    @Override
    public BindingRef asBindingRef() {
        return getInputBinding();
    }
}
