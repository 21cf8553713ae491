/*
 * Holds a parameter's byte value limited to -1..25, a ParameterState, a page size and a timeout in
 * milliseconds, and notifies listeners when any of them changes. Each property follows one path: a
 * public setter calls a protected clamp or apply step, then an update method. That method skips
 * equal values, stores the new one, calls an overridable on...Changed hook and fires listeners
 * with the new and old values. Value and state listeners live in static maps keyed by the
 * instance, and dispose drops this instance's entries; page and timeout listeners are per-instance
 * sets. Every typed definition and copy accessor routes through getDefinition and createSnapshot.
 */
package unnamed;

import java.util.HashMap;

import com.drarovan.flt.document.core.master.Preconditions;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.CopyableObject;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;

public abstract class AbstractParameter44 extends StandaloneParameter implements StatefulParameter {



    //--------------------------------------------------
    //State
    //--------------------------------------------------

    // value and state listeners are kept per instance in shared maps
    private static HashMap valueListeners;
    /**
     * Starts at -1, the lower end of the allowed range; a byte holds every value from -1 to 25.
     */
    protected byte value = -1;
    /**
     * Created on the first addStateListener call; maps each instance to its ListenerSet of state
     * listeners and is shared by all instances of the class.
     */
    private static HashMap stateListeners;
    protected ParameterState state = ParameterState.DEFAULT;
    /**
     * Null until the first addPageListener call, so page size changes notify nobody before that.
     */
    protected ListenerSet pageListeners;
    /**
     * Starting page size; setPageSize accepts any int.
     */
    protected int pageSize = 142;
    /**
     * Null until the first addTimeoutListener call, so timeout changes notify nobody before that.
     */
    protected ListenerSet timeoutListeners;
    /**
     * Starting timeout; setTimeoutMillis accepts any int.
     */
    protected int timeoutMillis = 22000;

    //--------------------------------------------------
    //Life cycle
    //--------------------------------------------------

    /**
     * Creates a new instance.
     */
    protected AbstractParameter44() {
    }

    /**
     * Final and empty, so subclasses cannot hook in at this point.
     */
    protected final void afterConstruction() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void dispose() {
        // Disposing twice trips this assertion when assertions are enabled.
        assert Preconditions.check(!isDisposed());
        // Removing this instance's entries keeps the static maps from holding a disposed parameter
        // and its listeners.
        if (valueListeners != null) {
            valueListeners.remove(this);
        }
        if (stateListeners != null) {
            stateListeners.remove(this);
        }
        // Superclass disposal runs last, after the listener entries are gone.
        super.dispose();
    }

    public Parameter44 createSnapshot() {
        // ParameterCopier builds the copy from this object; the cast fails with ClassCastException
        // if the runtime object is not a Parameter44.
        return (Parameter44) new ParameterCopier().copy((Parameter44) this);
    }

    //--------------------------------------------------
    //Definition
    //--------------------------------------------------

    public Parameter44Definition getDefinition() {
        // All instances share one Parameter44Definition, which supplies the property keys used in
        // events and change records.
        return Parameter44Definition.INSTANCE;
    }

    //--------------------------------------------------
    //Parameter value
    //--------------------------------------------------

    public Event newValueEvent() {
        assert isAccessible();
        // Each call builds a fresh Event tagged with the value property.
        return new Event(this, getDefinition().valueProperty());
    }

    public int getIntValue() {
        assert isAccessible();
        // The byte widens to int with its sign kept, so -1 reads back as -1.
        return value;
    }

    protected void setValue(int value) {
        assert isAccessible();
        // Values outside -1..25 are clamped rather than rejected.
        clampValue(value);
    }

    protected void clampValue(int value) {
        assert isAccessible();
        assert isAccessible();
        // Example: 40 becomes min(max(40, -1), 25) = 25, -7 becomes -1, and 10 stays 10.
        final int newValue = Math.min(Math.max(value, -1), 25);
        updateValue(newValue);
    }

    protected void updateValue(int value) {
        // Callers must pass a value already in range; clampValue guarantees this.
        assert Preconditions.check(value >= -1);
        assert Preconditions.check(value <= 25);
        assert isAccessible();
        // Setting the current value again records nothing and notifies nobody.
        if (value != this.value) {
            // The change is recorded with the new value before the field is written.
            recordIntChange(getDefinition().valueProperty(), this, value);
            // The old value is kept so that both the hook and the listeners see it.
            byte oldValue = this.value;
            this.value = (byte) value;
            // The hook runs before the listeners, so listeners see any state the hook sets.
            onValueChanged(oldValue);
            if (valueListeners != null) {
                // Only listeners registered for this exact instance are notified.
                final ListenerSet listeners = (ListenerSet) valueListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(newValueEvent(), (int) value, (int) oldValue);
                }
            }
        }
    }

    /**
     * Called when the value of this parameter changes.
     *
     * @param oldValue the old value of this parameter.
     */
    protected void onValueChanged(int oldValue) {
        // Empty by default; subclasses override it to react to value changes.
        assert isAccessible();
    }

    public void addValueListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        ListenerSet listeners;
        // The shared map is created when any instance registers its first listener.
        if (valueListeners == null) {
            valueListeners = new HashMap();
        }
        listeners = (ListenerSet) valueListeners.get(this);
        // The first listener for this instance gets a new set of its own.
        if (listeners == null) {
            listeners = new ListenerSet();
            valueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeValueListener(ValueListener listener) {
        assert isAccessible();
        // With assertions enabled, removing before any listener was ever added fails here; without
        // assertions, the null check below turns the call into a no-op.
        assert Preconditions.check(valueListeners != null);
        if (valueListeners != null) {
            final ListenerSet listeners = (ListenerSet) valueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // An empty set is dropped, so the map holds only instances that still have
                // listeners.
                if (listeners.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }
    }

    //--------------------------------------------------
    //Parameter state
    //--------------------------------------------------

    public ModeEvent newStateEvent() {
        assert isAccessible();
        // State changes use ModeEvent rather than Event.
        return new ModeEvent(this, getDefinition().stateProperty());
    }

    @Override
    public ParameterState getState() {
        assert isAccessible();
        return state;
    }

    public final void setState(ParameterState state) {
        assert isAccessible();
        // applyState is the overridable step between this final setter and updateState.
        applyState(state);
    }

    protected void applyState(ParameterState state) {
        assert isAccessible();
        updateState(state);
    }

    protected void updateState(ParameterState state) {
        assert isAccessible();
        assert Preconditions.check(state != null);
        // States are compared with equals, so an equal but distinct state object causes no change.
        if (!state.equals(this.state)) {
            // The change is recorded with the new state before the field changes.
            recordStateChange(getDefinition().stateProperty(), this, state);
            ParameterState oldState = this.state;
            this.state = state;
            onStateChanged(oldState);
            if (stateListeners != null) {
                final ListenerSet listeners = (ListenerSet) stateListeners.get(this);
                if (listeners != null) {
                    // Listeners receive the new and the old ParameterState objects.
                    listeners.fireValueChanged(newStateEvent(), state, oldState);
                }
            }
        }
    }

    /**
     * Called when the state of this parameter changes.
     *
     * @param oldState the old state of this parameter.
     */
    protected void onStateChanged(ParameterState oldState) {
        assert isAccessible();
    }

    public void addStateListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        ListenerSet listeners;
        if (stateListeners == null) {
            // The shared state map is created when any instance registers its first state
            // listener.
            stateListeners = new HashMap();
        }
        listeners = (ListenerSet) stateListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            stateListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeStateListener(ValueListener listener) {
        assert isAccessible();
        // As with value listeners, this asserts that a map exists but tolerates its absence when
        // assertions are off.
        assert Preconditions.check(stateListeners != null);
        if (stateListeners != null) {
            final ListenerSet listeners = (ListenerSet) stateListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // An empty set is dropped from the shared state map.
                if (listeners.getListenerCount() == 0) {
                    stateListeners.remove(this);
                }
            }
        }
    }

    //--------------------------------------------------
    //Page size
    //--------------------------------------------------

    public Event newPageEvent() {
        assert isAccessible();
        return new Event(this, getDefinition().pageSizeProperty());
    }

    public int getPageSize() {
        assert isAccessible();
        return pageSize;
    }

    public final void setPageSize(int pageSize) {
        assert isAccessible();
        // All page size writes go through clampPageSize.
        clampPageSize(pageSize);
    }

    protected void clampPageSize(int pageSize) {
        assert isAccessible();
        assert isAccessible();
        // The bounds span the whole int range, so every int reaches updatePageSize unchanged; for
        // example, -5 stays -5.
        final int newPageSize = Math.min(Math.max(pageSize, Integer.MIN_VALUE), Integer.MAX_VALUE);
        updatePageSize(newPageSize);
    }

    protected void updatePageSize(int pageSize) {
        assert Preconditions.check(pageSize >= Integer.MIN_VALUE);
        assert Preconditions.check(pageSize <= Integer.MAX_VALUE);
        assert isAccessible();
        // Unlike value and state, a page size change goes to no record method; it only updates the
        // field, calls the hook and fires the listeners.
        if (pageSize != this.pageSize) {
            int oldPageSize = this.pageSize;
            this.pageSize = pageSize;
            onPageSizeChanged(oldPageSize);
            if (pageListeners != null) {
                // The event is built only when listeners exist.
                final Event event = newPageEvent();
                pageListeners.fireValueChanged(event, pageSize, oldPageSize);
            }
        }
    }

    /**
     * Called when the pageSize of this parameter changes.
     *
     * @param oldPageSize the old pageSize of this parameter.
     */
    protected void onPageSizeChanged(int oldPageSize) {
        assert isAccessible();
    }

    public void addPageListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        // The set is created on the first registration.
        if (pageListeners == null) {
            pageListeners = new ListenerSet();
        }
        pageListeners.addListener(listener);
    }

    public void removePageListener(ValueListener listener) {
        assert isAccessible();
        // Asserts that a listener was added earlier; without assertions, a null set is skipped.
        assert Preconditions.check(pageListeners != null);
        if (pageListeners != null) {
            pageListeners.removeListener(listener);
        }
    }

    //--------------------------------------------------
    //Timeout
    //--------------------------------------------------

    public Event newTimeoutEvent() {
        assert isAccessible();
        return new Event(this, getDefinition().timeoutProperty());
    }

    public int getTimeoutMillis() {
        assert isAccessible();
        return timeoutMillis;
    }

    public final void setTimeoutMillis(int timeoutMillis) {
        assert isAccessible();
        clampTimeoutMillis(timeoutMillis);
    }

    protected void clampTimeoutMillis(int timeoutMillis) {
        assert isAccessible();
        assert isAccessible();
        // The bounds span the whole int range, so every int reaches updateTimeoutMillis unchanged.
        final int newTimeoutMillis = Math.min(Math.max(timeoutMillis, Integer.MIN_VALUE), Integer.MAX_VALUE);
        updateTimeoutMillis(newTimeoutMillis);
    }

    protected void updateTimeoutMillis(int timeoutMillis) {
        assert Preconditions.check(timeoutMillis >= Integer.MIN_VALUE);
        assert Preconditions.check(timeoutMillis <= Integer.MAX_VALUE);
        assert isAccessible();
        // Like page size, a timeout change goes to no record method; it only updates the field,
        // calls the hook and fires the listeners.
        if (timeoutMillis != this.timeoutMillis) {
            int oldTimeoutMillis = this.timeoutMillis;
            this.timeoutMillis = timeoutMillis;
            onTimeoutMillisChanged(oldTimeoutMillis);
            if (timeoutListeners != null) {
                final Event event = newTimeoutEvent();
                timeoutListeners.fireValueChanged(event, timeoutMillis, oldTimeoutMillis);
            }
        }
    }

    /**
     * Called when the timeoutMillis of this parameter changes.
     *
     * @param oldTimeoutMillis the old timeoutMillis of this parameter.
     */
    protected void onTimeoutMillisChanged(int oldTimeoutMillis) {
        assert isAccessible();
    }

    public void addTimeoutListener(ValueListener listener) {
        assert Preconditions.check(listener != null);
        assert isAccessible();
        assert Preconditions.check(!isDisposed());
        if (timeoutListeners == null) {
            // The set is created on the first registration.
            timeoutListeners = new ListenerSet();
        }
        timeoutListeners.addListener(listener);
    }

    public void removeTimeoutListener(ValueListener listener) {
        assert isAccessible();
        assert Preconditions.check(timeoutListeners != null);
        if (timeoutListeners != null) {
            timeoutListeners.removeListener(listener);
        }
    }

    //--------------------------------------------------
    //Typed accessors of the super types
    //--------------------------------------------------

    @Override
    public ContainerDefinition getContainerDefinition() {
        // Every supertype definition accessor returns the same Parameter44Definition.
        return getDefinition();
    }

    @Override
    public Container copyContainer() {
        // Every supertype copy accessor returns a new snapshot from createSnapshot.
        return createSnapshot();
    }

    @Override
    public ParameterBaseDefinition getParameterBaseDefinition() {
        return getDefinition();
    }

    @Override
    public ParameterBase copyParameterBase() {
        return createSnapshot();
    }

    @Override
    public ParameterObjectDefinition getParameterObjectDefinition() {
        return getDefinition();
    }

    @Override
    public ParameterObject copyParameterObject() {
        return createSnapshot();
    }

    @Override
    public EditableObject copyEditableObject() {
        return createSnapshot();
    }

    @Override
    public EditableObjectDefinition getEditableObjectDefinition() {
        return getDefinition();
    }

    @Override
    public ObservableObjectDefinition getObservableObjectDefinition() {
        return getDefinition();
    }

    @Override
    public ObservableObject copyObservableObject() {
        return createSnapshot();
    }

    @Override
    public PersistentObjectDefinition getPersistentObjectDefinition() {
        return getDefinition();
    }

    @Override
    public PersistentObject copyPersistentObject() {
        return createSnapshot();
    }

    @Override
    public CopyableObjectDefinition getCopyableObjectDefinition() {
        return getDefinition();
    }

    @Override
    public CopyableObject copyCopyableObject() {
        return createSnapshot();
    }

    @Override
    public AbstractNode copyNode() {
        return createSnapshot();
    }

    @Override
    public NodeDefinition getNodeDefinition() {
        return getDefinition();
    }

    @Override
    public Object clone() {
        // The snapshot comes from ParameterCopier rather than from Object.clone.
        return createSnapshot();
    }
}
