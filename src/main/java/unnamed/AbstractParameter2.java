/*
 * Abstract base for a document node holding ten int parameters, each with a getter, a final public
 * setter, an Event factory and add/remove listener methods. A public setter passes its value to a
 * protected ...Clamped step and then to a protected apply... step. The apply step does nothing
 * when the value is unchanged. Otherwise it calls recordChange, stores the field, calls an
 * overridable on...Changed hook with the old value and fires this node's ListenerSet with the
 * event, the new value and the old value. Listener sets live in one static HashMap per property,
 * keyed by node instance, and dispose removes this node from each map. Type queries return the
 * shared ParamSet.INSTANCE, copy methods return a ParameterCopier snapshot cast to the asked type,
 * and access and argument checks run only when Java assertions are enabled for this class.
 */
package unnamed;

import java.util.HashMap;
import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.ChangeGuard;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ParameterCopier;

public abstract class AbstractParameter2 extends DocumentNode implements EditableParameter {
    // Listener sets are kept per instance in shared maps, created on first registration.
    private static HashMap rangeStartListeners;
    /**
     * Field initializers set the starting values: 0 here, 4 for initialOffset, initialScale and
     * glideTime, 16 for holdTime and 0 for the rest. They are assigned without recordChange, hooks
     * or listener events.
     */
    protected int rangeStart = 0x0;
    /**
     * Same per-instance scheme as rangeStartListeners, for rangeEnd; each of the other
     * ...Listeners maps below works the same way for its own property.
     */
    private static HashMap rangeEndListeners;
    protected int rangeEnd = 0x0;
    private static HashMap rangeStepListeners;
    protected int rangeStep = 0x0;
    private static HashMap initialOffsetListeners;
    protected int initialOffset = 0x4;
    private static HashMap initialScaleListeners;
    protected int initialScale = 0x4;
    private static HashMap gainOffsetListeners;
    protected int gainOffset = 0x0;
    private static HashMap gainScaleListeners;
    protected int gainScale = 0x0;
    private static HashMap curveShapeListeners;
    protected int curveShape = 0x0;
    private static HashMap glideTimeListeners;
    protected int glideTime = 0x4;
    private static HashMap holdTimeListeners;
    /**
     * The hex literal 0x10 equals 16, the largest default value of the ten.
     */
    protected int holdTime = 0x10;

    /**
     * True when assertions are off for this class, because desiredAssertionStatus then returns
     * false. Every guard written as !assertionsDisabled && ... short-circuits in that case and
     * skips its check. Run with -ea and the checks execute, so a failing one throws
     * AssertionError.
     */
    static final boolean assertionsDisabled = !AbstractParameter2.class.desiredAssertionStatus();

    /**
     * Does no work of its own: fields take their initializer values, and no listener map is
     * created until a listener is added.
     */
    protected AbstractParameter2() {
    }

    // Sets the value directly, without notifying listeners.
    protected final void initRangeStart(int rangeStart) {
        // Skips recordChange, onRangeStartChanged, ChangeGuard and listener notification, so
        // nothing outside the node learns of this value. No other property in this class has such
        // an init method.
        this.rangeStart = rangeStart;
    }

    /**
     * Unregisters this node from all ten static listener maps, then hands over to the superclass
     * dispose.
     */
    @Override
    public void dispose() {
        // With assertions enabled, a second dispose on the same node fails here before any map is
        // touched.
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        // The map may still be null if no rangeStart listener was ever added on any instance.
        // Removing the key drops this node's whole ListenerSet, so those listeners get no further
        // events and the static map stops referencing the node. The nine blocks below do the same
        // for the other properties.
        if (rangeStartListeners != null) {
            rangeStartListeners.remove(this);
        }
        if (rangeEndListeners != null) {
            rangeEndListeners.remove(this);
        }
        if (rangeStepListeners != null) {
            rangeStepListeners.remove(this);
        }
        if (initialOffsetListeners != null) {
            initialOffsetListeners.remove(this);
        }
        if (initialScaleListeners != null) {
            initialScaleListeners.remove(this);
        }
        if (gainOffsetListeners != null) {
            gainOffsetListeners.remove(this);
        }
        if (gainScaleListeners != null) {
            gainScaleListeners.remove(this);
        }
        if (curveShapeListeners != null) {
            curveShapeListeners.remove(this);
        }
        if (glideTimeListeners != null) {
            glideTimeListeners.remove(this);
        }
        if (holdTimeListeners != null) {
            holdTimeListeners.remove(this);
        }
        // Runs last, after every listener entry for this node has been removed from the static
        // maps.
        super.dispose();
    }

    /**
     * Builds a new ParameterCopier on each call. The cast of this to ParameterObject needs the
     * concrete subclass to implement ParameterObject, or it throws ClassCastException. Every
     * copyAs... method and clone at the end of the class goes through here.
     */
    public ParameterObject toSnapshot() {
        return (ParameterObject) new ParameterCopier().copy((ParameterObject) this);
    }

    /**
     * Returns the one shared ParamSet.INSTANCE, so every node of this class reports the same
     * property descriptors. The ...Property lookups in the Event factories and recordChange calls,
     * and the type getters at the end, all go through this method.
     */
    public ParamSet getParamSet() {
        return ParamSet.INSTANCE;
    }

    /**
     * Builds a fresh Event pairing this node with the rangeStart descriptor on each call.
     * applyRangeStart uses one as the source it hands to listeners.
     */
    public Event getRangeStartParam() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new Event(this, getParamSet().rangeStartProperty());
    }

    /**
     * Plain field read. With assertions enabled, isAccessAllowed must hold even for reads.
     */
    public int getRangeStart() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return rangeStart;
    }

    /**
     * Final entry point. Subclasses cannot replace it, but they can override setRangeStartClamped
     * or applyRangeStart to change what a set does.
     */
    public final void setRangeStart(int rangeStart) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        setRangeStartClamped(rangeStart);
    }

    /**
     * The only ...Clamped method that opens a ChangeGuard bracket; the nine others call their
     * apply method directly.
     */
    protected void setRangeStartClamped(int rangeStart) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // The bounds are the full int range, so the value passes through as given: -7 stays -7 and
        // Integer.MAX_VALUE stays Integer.MAX_VALUE.
        rangeStart = Math.min(Math.max(rangeStart,
                Integer.MIN_VALUE), Integer.MAX_VALUE);
        // begin and end bracket the apply for this node. applyRangeStart calls
        // ChangeGuard.check(this) itself, so keep the apply call between these two calls if the
        // steps are reordered.
        ChangeGuard.begin(this);
        applyRangeStart(rangeStart);
        ChangeGuard.end(this);
    }

    /**
     * Core of the rangeStart pipeline. An override that does not call this body skips recording,
     * the hook and notification together.
     */
    protected void applyRangeStart(int rangeStart) {
        // These bounds match the clamp in setRangeStartClamped, so any int satisfies both checks.
        if (!assertionsDisabled && !Preconditions.check(rangeStart >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(rangeStart <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        ChangeGuard.check(this);
        // An equal value is a no-op: no recordChange, no hook and no event. Example: with
        // rangeStart at 0, setting 0 does nothing. Setting 5 passes 5 to recordChange, writes 5,
        // calls the hook with 0 and gives listeners (event, 5, 0).
        if (rangeStart != this.rangeStart) {
            // Called before the field is written, so during recordChange getRangeStart still
            // returns the previous value.
            recordChange(getParamSet().rangeStartProperty(), this, rangeStart);
            // Keeps the previous value for the hook and the event once the field is overwritten.
            int oldStart = this.rangeStart;
            this.rangeStart = rangeStart;
            // The hook runs after the field update and before listeners. An override therefore
            // sees getRangeStart() already at the new value and gets the previous one as its
            // argument.
            onRangeStartChanged(oldStart);
            // Looked up on each change. A node with no rangeStart listeners never reaches
            // getRangeStartParam, so no Event is allocated for it.
            if (rangeStartListeners != null) {
                ListenerSet lp = (ListenerSet) rangeStartListeners.get(this);
                if (lp != null) {
                    // The new value comes first and the old value second, the same order every
                    // apply method here uses.
                    lp.fireValueChanged(getRangeStartParam(),
                            rangeStart, oldStart);
                }
            }
        }
    }

    /**
     * The default hook does nothing beyond the access check. Its parameter carries the previous
     * value, even though it has the property's name.
     */
    protected void onRangeStartChanged(int rangeStart) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    /**
     * Creates the static map and this node's ListenerSet on demand, then adds vl. With assertions
     * enabled, a null listener, a denied access or a disposed node fails before anything is
     * created.
     */
    public void addRangeStartListener(ValueListener vl) {
        if (!assertionsDisabled && !Preconditions.check(vl != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        // The first add on any instance creates the shared map; later adds on any node reuse it.
        if (rangeStartListeners == null) {
            rangeStartListeners = new HashMap();
        }
        // Get-or-create: the set is put into the map once per node, and later adds for that node
        // go into the same set.
        ListenerSet lp = (ListenerSet) rangeStartListeners.get(this);
        if (lp == null) {
            lp = new ListenerSet();
            rangeStartListeners.put(this, lp);
        }
        lp.addListener(vl);
    }

    /**
     * Removes vl from this node's set and drops the node's entry once the set is empty.
     */
    public void removeRangeStartListener(ValueListener vl) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // With assertions enabled, a remove before any rangeStart listener was ever added on any
        // instance fails here. With assertions off, the null test below turns that case into a
        // no-op.
        if (!assertionsDisabled && !Preconditions.check(rangeStartListeners != null)) {
            throw new AssertionError();
        }
        if (rangeStartListeners != null) {
            ListenerSet lp = (ListenerSet) rangeStartListeners.get(this);
            // A missing set means nothing to remove: none was added for this node, its last
            // listener was already removed, or the node was disposed.
            if (lp != null) {
                lp.removeListener(vl);
                // After the last listener goes, the entry is dropped, so the map holds no empty
                // sets. A later add creates a fresh ListenerSet.
                if (lp.getListenerCount() == 0) {
                    rangeStartListeners.remove(this);
                }
            }
        }
    }

    /**
     * Same shape as getRangeStartParam, bound to rangeEndProperty, with a new Event on each call.
     */
    public Event getRangeEndParam() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new Event(this, getParamSet().rangeEndProperty());
    }

    public int getRangeEnd() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return rangeEnd;
    }

    /**
     * Public setter for rangeEnd. It routes through setRangeEndClamped and then applyRangeEnd,
     * with no ChangeGuard step.
     */
    public final void setRangeEnd(int rangeEnd) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        setRangeEndClamped(rangeEnd);
    }

    protected void setRangeEndClamped(int rangeEnd) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Clamps and applies in one expression. The full-int bounds leave the argument as it is,
        // for example 12 stays 12.
        applyRangeEnd(Math.min(Math.max(rangeEnd, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Follows the same steps as applyRangeStart apart from the ChangeGuard.check call.
     */
    protected void applyRangeEnd(int rangeEnd) {
        if (!assertionsDisabled && !Preconditions.check(rangeEnd >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(rangeEnd <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Example: rangeEnd starts at 0. setRangeEnd(10) records 10, stores it, calls
        // onRangeEndChanged(0) and fires (event, 10, 0); a second setRangeEnd(10) stops at this
        // test.
        if (rangeEnd != this.rangeEnd) {
            recordChange(getParamSet().rangeEndProperty(), this, rangeEnd);
            // Named oldStart as in every apply method here, but it holds the previous rangeEnd.
            int oldStart = this.rangeEnd;
            this.rangeEnd = rangeEnd;
            onRangeEndChanged(oldStart);
            if (rangeEndListeners != null) {
                ListenerSet lp = (ListenerSet) rangeEndListeners.get(this);
                if (lp != null) {
                    lp.fireValueChanged(getRangeEndParam(),
                            rangeEnd, oldStart);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses. It receives the previous rangeEnd, while the field already holds
     * the new one.
     */
    protected void onRangeEndChanged(int rangeEnd) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    /**
     * Registration works as for rangeStart, against rangeEndListeners.
     */
    public void addRangeEndListener(ValueListener vl) {
        if (!assertionsDisabled && !Preconditions.check(vl != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (rangeEndListeners == null) {
            rangeEndListeners = new HashMap();
        }
        ListenerSet lp = (ListenerSet) rangeEndListeners.get(this);
        if (lp == null) {
            lp = new ListenerSet();
            rangeEndListeners.put(this, lp);
        }
        lp.addListener(vl);
    }

    public void removeRangeEndListener(ValueListener vl) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // With assertions enabled, this fails if no rangeEnd listener was ever registered on any
        // node.
        if (!assertionsDisabled && !Preconditions.check(rangeEndListeners != null)) {
            throw new AssertionError();
        }
        if (rangeEndListeners != null) {
            ListenerSet lp = (ListenerSet) rangeEndListeners.get(this);
            if (lp != null) {
                lp.removeListener(vl);
                if (lp.getListenerCount() == 0) {
                    rangeEndListeners.remove(this);
                }
            }
        }
    }

    /**
     * Event source for rangeStep notifications, rebuilt on every call.
     */
    public Event getRangeStepParam() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new Event(this, getParamSet().rangeStepProperty());
    }

    public int getRangeStep() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return rangeStep;
    }

    /**
     * Public setter for rangeStep; the clamp and apply steps may be overridden, this method may
     * not.
     */
    public final void setRangeStep(int rangeStep) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        setRangeStepClamped(rangeStep);
    }

    protected void setRangeStepClamped(int rangeStep) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // With int bounds the clamp returns rangeStep unchanged, for example 0 stays 0 and -1
        // stays -1.
        applyRangeStep(Math.min(Math.max(rangeStep, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void applyRangeStep(int rangeStep) {
        if (!assertionsDisabled && !Preconditions.check(rangeStep >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(rangeStep <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Example with the default 0: setRangeStep(0) changes nothing and fires nothing.
        // setRangeStep(3) records 3, then the hook gets 0 and listeners get (event, 3, 0).
        if (rangeStep != this.rangeStep) {
            recordChange(getParamSet().rangeStepProperty(), this, rangeStep);
            int oldStart = this.rangeStep;
            this.rangeStep = rangeStep;
            onRangeStepChanged(oldStart);
            if (rangeStepListeners != null) {
                ListenerSet lp = (ListenerSet) rangeStepListeners.get(this);
                if (lp != null) {
                    lp.fireValueChanged(getRangeStepParam(),
                            rangeStep, oldStart);
                }
            }
        }
    }

    protected void onRangeStepChanged(int rangeStep) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    /**
     * With assertions enabled, adding to a disposed node fails, because dispose has already
     * cleared its entry.
     */
    public void addRangeStepListener(ValueListener vl) {
        if (!assertionsDisabled && !Preconditions.check(vl != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (rangeStepListeners == null) {
            rangeStepListeners = new HashMap();
        }
        ListenerSet lp = (ListenerSet) rangeStepListeners.get(this);
        if (lp == null) {
            lp = new ListenerSet();
            rangeStepListeners.put(this, lp);
        }
        lp.addListener(vl);
    }

    /**
     * Removing a listener that was never added leaves the set as ListenerSet keeps it, and the
     * entry is dropped only if the count reaches zero.
     */
    public void removeRangeStepListener(ValueListener vl) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(rangeStepListeners != null)) {
            throw new AssertionError();
        }
        if (rangeStepListeners != null) {
            ListenerSet lp = (ListenerSet) rangeStepListeners.get(this);
            if (lp != null) {
                lp.removeListener(vl);
                if (lp.getListenerCount() == 0) {
                    rangeStepListeners.remove(this);
                }
            }
        }
    }

    /**
     * Event source for initialOffset; each call yields a new Event.
     */
    public Event getInitialOffsetParam() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new Event(this, getParamSet().initialOffsetProperty());
    }

    /**
     * Starts at 4 from the field initializer, not through the setter, so no event reports that
     * first value.
     */
    public int getInitialOffset() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return initialOffset;
    }

    /**
     * Public setter; passes through setInitialOffsetClamped to applyInitialOffset.
     */
    public final void setInitialOffset(int initialOffset) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        setInitialOffsetClamped(initialOffset);
    }

    protected void setInitialOffsetClamped(int initialOffset) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyInitialOffset(Math.min(Math.max(initialOffset, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void applyInitialOffset(int initialOffset) {
        if (!assertionsDisabled && !Preconditions.check(initialOffset >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(initialOffset <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Because the default is 4, setInitialOffset(4) on a fresh node is a no-op, while
        // setInitialOffset(0) records 0 and reports (event, 0, 4).
        if (initialOffset != this.initialOffset) {
            recordChange(getParamSet().initialOffsetProperty(), this, initialOffset);
            int oldStart = this.initialOffset;
            this.initialOffset = initialOffset;
            onInitialOffsetChanged(oldStart);
            if (initialOffsetListeners != null) {
                ListenerSet lp = (ListenerSet) initialOffsetListeners.get(this);
                if (lp != null) {
                    lp.fireValueChanged(getInitialOffsetParam(),
                            initialOffset, oldStart);
                }
            }
        }
    }

    /**
     * Override point for subclasses; runs with initialOffset already updated and the old value as
     * argument.
     */
    protected void onInitialOffsetChanged(int initialOffset) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    /**
     * Same get-or-create registration against initialOffsetListeners.
     */
    public void addInitialOffsetListener(ValueListener vl) {
        if (!assertionsDisabled && !Preconditions.check(vl != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (initialOffsetListeners == null) {
            initialOffsetListeners = new HashMap();
        }
        ListenerSet lp = (ListenerSet) initialOffsetListeners.get(this);
        if (lp == null) {
            lp = new ListenerSet();
            initialOffsetListeners.put(this, lp);
        }
        lp.addListener(vl);
    }

    public void removeInitialOffsetListener(ValueListener vl) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(initialOffsetListeners != null)) {
            throw new AssertionError();
        }
        if (initialOffsetListeners != null) {
            ListenerSet lp = (ListenerSet) initialOffsetListeners.get(this);
            if (lp != null) {
                lp.removeListener(vl);
                if (lp.getListenerCount() == 0) {
                    initialOffsetListeners.remove(this);
                }
            }
        }
    }

    /**
     * Event source for initialScale notifications.
     */
    public Event getInitialScaleParam() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new Event(this, getParamSet().initialScaleProperty());
    }

    /**
     * Returns 4 on a fresh node, from the field initializer.
     */
    public int getInitialScale() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return initialScale;
    }

    public final void setInitialScale(int initialScale) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        setInitialScaleClamped(initialScale);
    }

    protected void setInitialScaleClamped(int initialScale) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyInitialScale(Math.min(Math.max(initialScale, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void applyInitialScale(int initialScale) {
        if (!assertionsDisabled && !Preconditions.check(initialScale >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(initialScale <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // On a fresh node holding 4, setInitialScale(8) records 8, the hook gets 4 and listeners
        // get (event, 8, 4).
        if (initialScale != this.initialScale) {
            recordChange(getParamSet().initialScaleProperty(), this, initialScale);
            int oldStart = this.initialScale;
            this.initialScale = initialScale;
            onInitialScaleChanged(oldStart);
            if (initialScaleListeners != null) {
                ListenerSet lp = (ListenerSet) initialScaleListeners.get(this);
                if (lp != null) {
                    lp.fireValueChanged(getInitialScaleParam(),
                            initialScale, oldStart);
                }
            }
        }
    }

    protected void onInitialScaleChanged(int initialScale) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    /**
     * Registers vl for initialScale changes on this node only, since the map is keyed by instance.
     */
    public void addInitialScaleListener(ValueListener vl) {
        if (!assertionsDisabled && !Preconditions.check(vl != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (initialScaleListeners == null) {
            initialScaleListeners = new HashMap();
        }
        ListenerSet lp = (ListenerSet) initialScaleListeners.get(this);
        if (lp == null) {
            lp = new ListenerSet();
            initialScaleListeners.put(this, lp);
        }
        lp.addListener(vl);
    }

    /**
     * The entry for this node is removed when its initialScale set empties.
     */
    public void removeInitialScaleListener(ValueListener vl) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(initialScaleListeners != null)) {
            throw new AssertionError();
        }
        if (initialScaleListeners != null) {
            ListenerSet lp = (ListenerSet) initialScaleListeners.get(this);
            if (lp != null) {
                lp.removeListener(vl);
                if (lp.getListenerCount() == 0) {
                    initialScaleListeners.remove(this);
                }
            }
        }
    }

    /**
     * Event source for gainOffset notifications.
     */
    public Event getGainOffsetParam() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new Event(this, getParamSet().gainOffsetProperty());
    }

    public int getGainOffset() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return gainOffset;
    }

    /**
     * Public setter for gainOffset; the default is 0, so a first set to any nonzero value
     * notifies.
     */
    public final void setGainOffset(int gainOffset) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        setGainOffsetClamped(gainOffset);
    }

    protected void setGainOffsetClamped(int gainOffset) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyGainOffset(Math.min(Math.max(gainOffset, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Same order as every apply method here: record, store, hook, notify.
     */
    protected void applyGainOffset(int gainOffset) {
        if (!assertionsDisabled && !Preconditions.check(gainOffset >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(gainOffset <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (gainOffset != this.gainOffset) {
            recordChange(getParamSet().gainOffsetProperty(), this, gainOffset);
            int oldStart = this.gainOffset;
            this.gainOffset = gainOffset;
            onGainOffsetChanged(oldStart);
            // The null test comes before the lookup because the static map exists only after some
            // node added a gainOffset listener.
            if (gainOffsetListeners != null) {
                ListenerSet lp = (ListenerSet) gainOffsetListeners.get(this);
                if (lp != null) {
                    lp.fireValueChanged(getGainOffsetParam(),
                            gainOffset, oldStart);
                }
            }
        }
    }

    protected void onGainOffsetChanged(int gainOffset) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    /**
     * Only this node's gainOffset set is created or extended; other nodes' sets in the shared map
     * are untouched.
     */
    public void addGainOffsetListener(ValueListener vl) {
        if (!assertionsDisabled && !Preconditions.check(vl != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (gainOffsetListeners == null) {
            gainOffsetListeners = new HashMap();
        }
        ListenerSet lp = (ListenerSet) gainOffsetListeners.get(this);
        if (lp == null) {
            lp = new ListenerSet();
            gainOffsetListeners.put(this, lp);
        }
        lp.addListener(vl);
    }

    public void removeGainOffsetListener(ValueListener vl) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(gainOffsetListeners != null)) {
            throw new AssertionError();
        }
        if (gainOffsetListeners != null) {
            ListenerSet lp = (ListenerSet) gainOffsetListeners.get(this);
            if (lp != null) {
                lp.removeListener(vl);
                if (lp.getListenerCount() == 0) {
                    gainOffsetListeners.remove(this);
                }
            }
        }
    }

    /**
     * Event source for gainScale notifications.
     */
    public Event getGainScaleParam() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new Event(this, getParamSet().gainScaleProperty());
    }

    public int getGainScale() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return gainScale;
    }

    public final void setGainScale(int gainScale) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        setGainScaleClamped(gainScale);
    }

    protected void setGainScaleClamped(int gainScale) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyGainScale(Math.min(Math.max(gainScale, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Example: gainScale at 0, setGainScale(-2) records -2, stores it, the hook gets 0 and
     * listeners get (event, -2, 0); negative values pass because nothing limits the range.
     */
    protected void applyGainScale(int gainScale) {
        if (!assertionsDisabled && !Preconditions.check(gainScale >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(gainScale <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Repeated sets with the same value cost only this comparison.
        if (gainScale != this.gainScale) {
            recordChange(getParamSet().gainScaleProperty(), this, gainScale);
            int oldStart = this.gainScale;
            this.gainScale = gainScale;
            onGainScaleChanged(oldStart);
            if (gainScaleListeners != null) {
                ListenerSet lp = (ListenerSet) gainScaleListeners.get(this);
                if (lp != null) {
                    lp.fireValueChanged(getGainScaleParam(),
                            gainScale, oldStart);
                }
            }
        }
    }

    protected void onGainScaleChanged(int gainScale) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    /**
     * With assertions enabled, vl must be non-null and the node must not be disposed.
     */
    public void addGainScaleListener(ValueListener vl) {
        if (!assertionsDisabled && !Preconditions.check(vl != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (gainScaleListeners == null) {
            gainScaleListeners = new HashMap();
        }
        ListenerSet lp = (ListenerSet) gainScaleListeners.get(this);
        if (lp == null) {
            lp = new ListenerSet();
            gainScaleListeners.put(this, lp);
        }
        lp.addListener(vl);
    }

    /**
     * Drops this node's gainScale entry once its last listener is removed.
     */
    public void removeGainScaleListener(ValueListener vl) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(gainScaleListeners != null)) {
            throw new AssertionError();
        }
        if (gainScaleListeners != null) {
            ListenerSet lp = (ListenerSet) gainScaleListeners.get(this);
            if (lp != null) {
                lp.removeListener(vl);
                if (lp.getListenerCount() == 0) {
                    gainScaleListeners.remove(this);
                }
            }
        }
    }

    /**
     * Event source for curveShape notifications.
     */
    public Event getCurveShapeParam() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new Event(this, getParamSet().curveShapeProperty());
    }

    /**
     * Defaults to 0 from the field initializer.
     */
    public int getCurveShape() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return curveShape;
    }

    public final void setCurveShape(int curveShape) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        setCurveShapeClamped(curveShape);
    }

    protected void setCurveShapeClamped(int curveShape) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyCurveShape(Math.min(Math.max(curveShape, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    /**
     * Applies curveShape like the other apply methods: nothing happens when the value is equal,
     * and otherwise it records, stores, calls the hook and fires listeners.
     */
    protected void applyCurveShape(int curveShape) {
        if (!assertionsDisabled && !Preconditions.check(curveShape >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(curveShape <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Example: curveShape at 0, setCurveShape(2) records 2, the hook gets 0 and listeners get
        // (event, 2, 0).
        if (curveShape != this.curveShape) {
            recordChange(getParamSet().curveShapeProperty(), this, curveShape);
            int oldStart = this.curveShape;
            this.curveShape = curveShape;
            onCurveShapeChanged(oldStart);
            if (curveShapeListeners != null) {
                ListenerSet lp = (ListenerSet) curveShapeListeners.get(this);
                if (lp != null) {
                    lp.fireValueChanged(getCurveShapeParam(),
                            curveShape, oldStart);
                }
            }
        }
    }

    protected void onCurveShapeChanged(int curveShape) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    public void addCurveShapeListener(ValueListener vl) {
        if (!assertionsDisabled && !Preconditions.check(vl != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (curveShapeListeners == null) {
            curveShapeListeners = new HashMap();
        }
        ListenerSet lp = (ListenerSet) curveShapeListeners.get(this);
        if (lp == null) {
            lp = new ListenerSet();
            curveShapeListeners.put(this, lp);
        }
        lp.addListener(vl);
    }

    /**
     * With assertions off, a call before any curveShape listener exists falls through the null
     * test and does nothing.
     */
    public void removeCurveShapeListener(ValueListener vl) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(curveShapeListeners != null)) {
            throw new AssertionError();
        }
        if (curveShapeListeners != null) {
            ListenerSet lp = (ListenerSet) curveShapeListeners.get(this);
            if (lp != null) {
                lp.removeListener(vl);
                if (lp.getListenerCount() == 0) {
                    curveShapeListeners.remove(this);
                }
            }
        }
    }

    /**
     * Event source for glideTime notifications.
     */
    public Event getGlideTimeParam() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new Event(this, getParamSet().glideTimeProperty());
    }

    public int getGlideTime() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return glideTime;
    }

    /**
     * Public setter for glideTime; the starting value is 4.
     */
    public final void setGlideTime(int glideTime) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        setGlideTimeClamped(glideTime);
    }

    protected void setGlideTimeClamped(int glideTime) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyGlideTime(Math.min(Math.max(glideTime, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void applyGlideTime(int glideTime) {
        if (!assertionsDisabled && !Preconditions.check(glideTime >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(glideTime <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // With the default 4, setGlideTime(4) stops here, while setGlideTime(1) records 1 and
        // reports (event, 1, 4).
        if (glideTime != this.glideTime) {
            recordChange(getParamSet().glideTimeProperty(), this, glideTime);
            int oldStart = this.glideTime;
            this.glideTime = glideTime;
            onGlideTimeChanged(oldStart);
            if (glideTimeListeners != null) {
                ListenerSet lp = (ListenerSet) glideTimeListeners.get(this);
                if (lp != null) {
                    lp.fireValueChanged(getGlideTimeParam(),
                            glideTime, oldStart);
                }
            }
        }
    }

    /**
     * Override point for glideTime; the argument is the previous value.
     */
    protected void onGlideTimeChanged(int glideTime) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    /**
     * Creates glideTimeListeners on the first registration from any node.
     */
    public void addGlideTimeListener(ValueListener vl) {
        if (!assertionsDisabled && !Preconditions.check(vl != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (glideTimeListeners == null) {
            glideTimeListeners = new HashMap();
        }
        ListenerSet lp = (ListenerSet) glideTimeListeners.get(this);
        if (lp == null) {
            lp = new ListenerSet();
            glideTimeListeners.put(this, lp);
        }
        lp.addListener(vl);
    }

    public void removeGlideTimeListener(ValueListener vl) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(glideTimeListeners != null)) {
            throw new AssertionError();
        }
        if (glideTimeListeners != null) {
            ListenerSet lp = (ListenerSet) glideTimeListeners.get(this);
            if (lp != null) {
                lp.removeListener(vl);
                if (lp.getListenerCount() == 0) {
                    glideTimeListeners.remove(this);
                }
            }
        }
    }

    /**
     * Event source for holdTime notifications.
     */
    public Event getHoldTimeParam() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return new Event(this, getParamSet().holdTimeProperty());
    }

    /**
     * Returns 16 on a fresh node, from the 0x10 initializer.
     */
    public int getHoldTime() {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        return holdTime;
    }

    /**
     * Public setter for holdTime; passes through setHoldTimeClamped to applyHoldTime.
     */
    public final void setHoldTime(int holdTime) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        setHoldTimeClamped(holdTime);
    }

    protected void setHoldTimeClamped(int holdTime) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyHoldTime(Math.min(Math.max(holdTime, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void applyHoldTime(int holdTime) {
        if (!assertionsDisabled && !Preconditions.check(holdTime >= Integer.MIN_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(holdTime <= Integer.MAX_VALUE)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Starting from 16, setHoldTime(16) is a no-op, while setHoldTime(32) records 32, calls
        // onHoldTimeChanged(16) and fires (event, 32, 16).
        if (holdTime != this.holdTime) {
            recordChange(getParamSet().holdTimeProperty(), this, holdTime);
            int oldStart = this.holdTime;
            this.holdTime = holdTime;
            onHoldTimeChanged(oldStart);
            if (holdTimeListeners != null) {
                ListenerSet lp = (ListenerSet) holdTimeListeners.get(this);
                if (lp != null) {
                    lp.fireValueChanged(getHoldTimeParam(),
                            holdTime, oldStart);
                }
            }
        }
    }

    /**
     * Empty hook for holdTime; subclasses override it to react after the field changes and before
     * listeners run.
     */
    protected void onHoldTimeChanged(int holdTime) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
    }

    /**
     * Last of the ten registration methods; it uses holdTimeListeners in the same way.
     */
    public void addHoldTimeListener(ValueListener vl) {
        if (!assertionsDisabled && !Preconditions.check(vl != null)) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(!isDisposed())) {
            throw new AssertionError();
        }
        if (holdTimeListeners == null) {
            holdTimeListeners = new HashMap();
        }
        ListenerSet lp = (ListenerSet) holdTimeListeners.get(this);
        if (lp == null) {
            lp = new ListenerSet();
            holdTimeListeners.put(this, lp);
        }
        lp.addListener(vl);
    }

    /**
     * Removes vl and drops this node's holdTime entry once no listener is left.
     */
    public void removeHoldTimeListener(ValueListener vl) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !Preconditions.check(holdTimeListeners != null)) {
            throw new AssertionError();
        }
        if (holdTimeListeners != null) {
            ListenerSet lp = (ListenerSet) holdTimeListeners.get(this);
            if (lp != null) {
                lp.removeListener(vl);
                if (lp.getListenerCount() == 0) {
                    holdTimeListeners.remove(this);
                }
            }
        }
    }

    /**
     * Final. Only the access check happens here, and applyName does the work without the
     * recordChange or listener steps the int setters use.
     */
    public final void setName(String newName) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        applyName(newName);
    }

    /**
     * Subclasses supply the renaming; this class does no checking of newName, including null.
     */
    protected abstract void applyName(String newName);

    /**
     * Final wrapper that checks access and forwards all four values to applyBounds.
     */
    public final void setBounds(int nOrder, int newRange, int clamp, int nReleaseOrder) {
        if (!assertionsDisabled && !isAccessAllowed()) {
            throw new AssertionError();
        }
        // Arguments pass by position, not by name.
        applyBounds(nOrder, newRange, clamp, nReleaseOrder);
    }

    /**
     * Parameter names differ from setBounds. The values arrive in order: nOrder as nInit, newRange
     * as nOrder, clamp as newRange and nReleaseOrder as clamp.
     */
    protected abstract void applyBounds(int nInit, int nOrder, int newRange, int clamp);

    /**
     * This getter and the four like it below return getParamSet() without a cast, so ParamSet must
     * be a subtype of ParameterType9, NodeType, ItemType, Controller and ParameterSource3.
     */
    @Override
    public ParameterType9 getParameterType() {
        return getParamSet();
    }

    /**
     * Each copyAs... method casts the same toSnapshot result, so the copier's output must be of
     * each target type at runtime, or the cast throws ClassCastException.
     */
    @Override
    public Container copyAsContainer() {
        return (Container) this.toSnapshot();
    }

    /**
     * The same shared ParamSet, seen as a NodeType.
     */
    @Override
    public NodeType getNodeType() {
        return getParamSet();
    }

    /**
     * A fresh snapshot cast to DocumentNode; it does not share this node's listener entries, which
     * are keyed by instance.
     */
    @Override
    public DocumentNode copyAsDocumentNode() {
        return (DocumentNode) this.toSnapshot();
    }

    /**
     * The same shared ParamSet, seen as an ItemType.
     */
    @Override
    public ItemType getItemType() {
        return getParamSet();
    }

    /**
     * A new snapshot on every call, cast to ScalarItem.
     */
    @Override
    public ScalarItem copyAsScalarItem() {
        return (ScalarItem) this.toSnapshot();
    }

    /**
     * The same shared ParamSet, seen as a Controller.
     */
    @Override
    public Controller getController() {
        return getParamSet();
    }

    /**
     * A new snapshot cast to HandleRef.
     */
    @Override
    public HandleRef copyAsHandleRef() {
        return (HandleRef) this.toSnapshot();
    }

    /**
     * A new snapshot cast to AbstractNode.
     */
    @Override
    public AbstractNode copyAsNode() {
        return (AbstractNode) this.toSnapshot();
    }

    /**
     * The same shared ParamSet, seen as a ParameterSource3.
     */
    @Override
    public ParameterSource3 getParameterSource() {
        return getParamSet();
    }

    /**
     * Does not call super.clone; the copy is whatever ParameterCopier builds for this node.
     */
    @Override
    public Object clone() {
        return this.toSnapshot();
    }
}
