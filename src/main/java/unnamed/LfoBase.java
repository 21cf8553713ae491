/*
 * Holds the seven settings of an abstract modulator node: enabled, frequency, depth, waveform,
 * rate, order and active, each with a default value. Each setting has a getter, a setter, a
 * factory for a parameter object built from the shared descriptor, and add/remove methods for
 * change listeners. Each setter goes through a protected change method. That method ignores an
 * unchanged value, stores the new one, calls an overridable hook with the old value, and then
 * notifies the listeners registered for this instance. Listener sets live in static maps that all
 * instances share, keyed by instance and created on the first add. The copy, clone, type and
 * source overrides all delegate to copy() or getDescriptor().
 */
package unnamed;

import java.util.HashMap;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.ParameterCopier;

/**
 * Subclasses react to setting changes by overriding the onXxxChanged hooks, which run after the
 * field is updated and before any listener is notified.
 */
public abstract class LfoBase extends AbstractNode implements Modulator {

    protected boolean enabled = false;
    protected double frequency = 2.0;
    protected double depth = 1.0;
    protected Waveform waveform = Waveform.SINE;
    /**
     * The default equals the lower bound that setRate clamps to, so a new node starts at the
     * slowest allowed rate.
     */
    protected double rate = 0.001;
    /**
     * Stored as a byte, but exposed and passed to listeners as an int. The default of 14 lies
     * inside the 1..32 range that setOrder enforces.
     */
    protected byte order = 14;
    protected boolean active = true;

    protected LfoBase( ) {

    }

    protected final void init( ) {
    }

    @Override
    public void dispose( ) {
        // A second dispose trips this check when assertions are on. The null checks below skip any
        // map that was never created because no listener of that kind was ever added.
        assert Check.verify(!isDisposed());
        // Listener sets live in static maps keyed by instance; drop this instance's entries.
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        if (frequencyListeners != null) {
            frequencyListeners.remove(this);
        }
        if (depthListeners != null) {
            depthListeners.remove(this);
        }
        if (waveformListeners != null) {
            waveformListeners.remove(this);
        }
        if (rateListeners != null) {
            rateListeners.remove(this);
        }
        if (orderListeners != null) {
            orderListeners.remove(this);
        }
        if (activeListeners != null) {
            activeListeners.remove(this);
        }
        // The superclass is disposed only after this instance's listener sets have been removed
        // from every static map.
        super.dispose();
    }

    public ParameterSnapshot4 copy( ) {
        // The copying is delegated entirely to ParameterCopier, and its result is cast back to the
        // snapshot type.
        return (ParameterSnapshot4) new ParameterCopier().copy(
                (ParameterSnapshot4) this);
    }

    public ParameterDescriptor2 getDescriptor( ) {
        // Every instance returns the same descriptor, so the parameter definitions used by the
        // xxxParameter() factories are shared across nodes.
        return ParameterDescriptor2.INSTANCE;
    }

    public BoolParameterRef enabledParameter( ) {
        assert canAccess();
        // A new reference object is built on every call and never cached, so listeners receive a
        // fresh one with each notification.
        return new BoolParameterRef(this, getDescriptor().enabledDefinition());
    }

    public boolean isEnabled( ) {
        assert canAccess();
        return enabled;
    }

    public void setEnabled(boolean value) {
        assert canAccess();
        changeEnabled(value);
    }

    /**
     * The order of steps matters: the field is written first, so the hook and the listeners that
     * read isEnabled() see the new value. The hook gets the old value, and the listeners get both
     * the new and the old one. Setting the current value, for example false on a fresh node,
     * changes nothing and fires nothing.
     */
    protected void changeEnabled(boolean value) {
        assert canAccess();
        if (value != enabled) {
            boolean oldEnabled = enabled;
            enabled = value;
            onEnabledChanged(oldEnabled);
            if (enabledListeners != null) {
                ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(enabledParameter(), value,
                            oldEnabled);
                }
            }
        }
    }

    /**
     * Despite the parameter name, changeEnabled passes the previous value here. The base
     * implementation only checks access.
     */
    protected void onEnabledChanged(boolean value) {
        assert canAccess();
    }

    /**
     * The static map and this instance's ListenerSet are both created on demand. The first add for
     * any node allocates the map, and the first add for a given node creates its set.
     */
    public void addEnabledListener(ValueListener listener) {
        assert Check.verify(listener != null);
        assert canAccess();
        assert Check.verify(!isDisposed());
        if (enabledListeners == null) {
            enabledListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            enabledListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * The check asserts that some node has added an enabled listener before any removal. When the
     * last listener of this node is removed, its set is dropped, so the map never keeps empty
     * sets; a later add creates a new one.
     */
    public void removeEnabledListener(ValueListener listener) {
        assert canAccess();
        assert Check.verify(enabledListeners != null);
        if (enabledListeners != null) {
            ListenerSet listeners = (ListenerSet) enabledListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

    /**
     * Shared by all instances and keyed by node, with a ListenerSet as each value; it stays null
     * until the first addEnabledListener call on any instance.
     */
    private static HashMap enabledListeners;

    public DoubleParameterView frequencyParameter( ) {
        assert canAccess();
        return new DoubleParameterView(this, getDescriptor().frequencyDefinition());
    }

    public double getFrequency( ) {
        assert canAccess();
        return frequency;
    }

    public void setFrequency(double value) {
        assert canAccess();
        changeFrequency(value);
    }

    /**
     * Uses the same steps as changeEnabled. The comparison is exact, so setFrequency(2.0) on a
     * fresh node fires nothing, while 2.0000001 counts as a change.
     */
    protected void changeFrequency(double value) {
        assert canAccess();
        if (value != frequency) {
            double oldFrequency = frequency;
            frequency = value;
            onFrequencyChanged(oldFrequency);
            if (frequencyListeners != null) {
                ListenerSet listeners = (ListenerSet) frequencyListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(frequencyParameter(), value,
                            oldFrequency);
                }
            }
        }
    }

    protected void onFrequencyChanged(double value) {
        assert canAccess();
    }

    /**
     * Works like addEnabledListener, but against the frequency map.
     */
    public void addFrequencyListener(ValueListener listener) {
        assert Check.verify(listener != null);
        assert canAccess();
        assert Check.verify(!isDisposed());
        if (frequencyListeners == null) {
            frequencyListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) frequencyListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            frequencyListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Works like removeEnabledListener; an empty set is removed from the frequency map.
     */
    public void removeFrequencyListener(ValueListener listener) {
        assert canAccess();
        assert Check.verify(frequencyListeners != null);
        if (frequencyListeners != null) {
            ListenerSet listeners = (ListenerSet) frequencyListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    frequencyListeners.remove(this);
                }
            }
        }
    }

    private static HashMap frequencyListeners;

    public DoubleParameterView depthParameter( ) {
        assert canAccess();
        return new DoubleParameterView(this, getDescriptor().depthDefinition());
    }

    public double getDepth( ) {
        assert canAccess();
        return depth;
    }

    public void setDepth(double value) {
        assert canAccess();
        changeDepth(value);
    }

    /**
     * Uses the same update, hook and notify sequence as the other settings, with an exact double
     * comparison against the current depth.
     */
    protected void changeDepth(double value) {
        assert canAccess();
        if (value != depth) {
            double oldDepth = depth;
            depth = value;
            onDepthChanged(oldDepth);
            if (depthListeners != null) {
                ListenerSet listeners = (ListenerSet) depthListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(depthParameter(), value,
                            oldDepth);
                }
            }
        }
    }

    protected void onDepthChanged(double value) {
        assert canAccess();
    }

    /**
     * Works like addEnabledListener, but against the depth map.
     */
    public void addDepthListener(ValueListener listener) {
        assert Check.verify(listener != null);
        assert canAccess();
        assert Check.verify(!isDisposed());
        if (depthListeners == null) {
            depthListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) depthListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            depthListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeDepthListener(ValueListener listener) {
        assert canAccess();
        assert Check.verify(depthListeners != null);
        if (depthListeners != null) {
            ListenerSet listeners = (ListenerSet) depthListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    depthListeners.remove(this);
                }
            }
        }
    }

    private static HashMap depthListeners;

    public ModeEvent waveformParameter( ) {
        assert canAccess();
        return new ModeEvent(this, getDescriptor().waveformDefinition());
    }

    public Waveform getWaveform( ) {
        assert canAccess();
        return waveform;
    }

    public void setWaveform(Waveform value) {
        assert canAccess();
        changeWaveform(value);
    }

    /**
     * The parameter shadows the field, so this.waveform is needed to reach the stored value. A
     * null argument is rejected by the assertion when assertions are on.
     */
    protected void changeWaveform(Waveform waveform) {
        assert canAccess();
        assert waveform != null;
        // Compares with equals rather than identity, so a Waveform that is equal to the current
        // one counts as no change.
        if (!waveform.equals(this.waveform)) {
            Waveform oldWaveform = this.waveform;
            this.waveform = waveform;
            onWaveformChanged(oldWaveform);
            if (waveformListeners != null) {
                ListenerSet listeners = (ListenerSet) waveformListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(waveformParameter(), waveform,
                            oldWaveform);
                }
            }
        }
    }

    protected void onWaveformChanged(Waveform value) {
        assert canAccess();
    }

    /**
     * Works like addEnabledListener, but against the waveform map.
     */
    public void addWaveformListener(ValueListener listener) {
        assert Check.verify(listener != null);
        assert canAccess();
        assert Check.verify(!isDisposed());
        if (waveformListeners == null) {
            waveformListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) waveformListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            waveformListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeWaveformListener(ValueListener listener) {
        assert canAccess();
        assert Check.verify(waveformListeners != null);
        if (waveformListeners != null) {
            ListenerSet listeners = (ListenerSet) waveformListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    waveformListeners.remove(this);
                }
            }
        }
    }

    private static HashMap waveformListeners;

    public DoubleParameterView rateParameter( ) {
        assert canAccess();
        return new DoubleParameterView(this, getDescriptor().rateDefinition());
    }

    public double getRate( ) {
        assert canAccess();
        return rate;
    }

    public void setRate(double value) {
        assert canAccess();
        // Clamps before delegating, so changeRate's range assertions hold for public callers. For
        // example, 0.5 becomes 0.1, -1 becomes 0.001, and 0.05 passes unchanged.
        changeRate(Math.min(Math.max(value, 0.001), 0.1));
    }

    protected void changeRate(double value) {
        // Subclasses that call changeRate directly bypass the clamp, so they must pass a value
        // between 0.001 and 0.1 themselves.
        assert Check.verify(value >= 0.001);
        assert Check.verify(value <= 0.1);
        assert canAccess();
        if (value != rate) {
            double oldRate = rate;
            rate = value;
            onRateChanged(oldRate);
            if (rateListeners != null) {
                ListenerSet listeners = (ListenerSet) rateListeners.get(this);
                if (listeners != null) {
                    listeners
                            .fireValueChanged(rateParameter(), value, oldRate);
                }
            }
        }
    }

    protected void onRateChanged(double value) {
        assert canAccess();
    }

    /**
     * Works like addEnabledListener, but against the rate map.
     */
    public void addRateListener(ValueListener listener) {
        assert Check.verify(listener != null);
        assert canAccess();
        assert Check.verify(!isDisposed());
        if (rateListeners == null) {
            rateListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) rateListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            rateListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Works like removeEnabledListener; an empty set is removed from the rate map.
     */
    public void removeRateListener(ValueListener listener) {
        assert canAccess();
        assert Check.verify(rateListeners != null);
        if (rateListeners != null) {
            ListenerSet listeners = (ListenerSet) rateListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    rateListeners.remove(this);
                }
            }
        }
    }

    private static HashMap rateListeners;

    public Event orderParameter( ) {
        assert canAccess();
        return new Event(this, getDescriptor().orderDefinition());
    }

    public int getOrder( ) {
        assert canAccess();
        return order;
    }

    public void setOrder(int value) {
        assert canAccess();
        // Clamps to 1..32 before delegating. For example, 40 becomes 32, 0 becomes 1, and 14
        // equals the default, so it fires nothing.
        changeOrder(Math.min(Math.max(value, 1), 32));
    }

    protected void changeOrder(int value) {
        assert Check.verify(value >= 1);
        assert Check.verify(value <= 32);
        assert canAccess();
        if (value != order) {
            byte oldOrder = order;
            // After clamping, the value is at most 32, which fits in a byte, so the narrowing cast
            // keeps it unchanged.
            order = (byte) value;
            onOrderChanged(oldOrder);
            if (orderListeners != null) {
                ListenerSet listeners = (ListenerSet) orderListeners.get(this);
                if (listeners != null) {
                    // The old byte value is widened to an int, so listeners receive ints for both
                    // the new and the old order.
                    listeners.fireValueChanged(orderParameter(), value,
                            (int) oldOrder);
                }
            }
        }
    }

    /**
     * This hook is passed the previous order as an int. The base implementation only checks
     * access.
     */
    protected void onOrderChanged(int value) {
        assert canAccess();
    }

    /**
     * Works like addEnabledListener, but against the order map.
     */
    public void addOrderListener(ValueListener listener) {
        assert Check.verify(listener != null);
        assert canAccess();
        assert Check.verify(!isDisposed());
        if (orderListeners == null) {
            orderListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) orderListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            orderListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    /**
     * Works like removeEnabledListener; an empty set is removed from the order map.
     */
    public void removeOrderListener(ValueListener listener) {
        assert canAccess();
        assert Check.verify(orderListeners != null);
        if (orderListeners != null) {
            ListenerSet listeners = (ListenerSet) orderListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    orderListeners.remove(this);
                }
            }
        }
    }

    private static HashMap orderListeners;

    public BoolParameterRef activeParameter( ) {
        assert canAccess();
        return new BoolParameterRef(this, getDescriptor().activeDefinition());
    }

    public boolean isActive( ) {
        assert canAccess();
        return active;
    }

    public void setActive(boolean value) {
        assert canAccess();
        changeActive(value);
    }

    /**
     * Uses the same steps as changeEnabled, applied to the active flag, which defaults to true.
     */
    protected void changeActive(boolean value) {
        assert canAccess();
        if (value != active) {
            boolean oldActive = active;
            active = value;
            onActiveChanged(oldActive);
            if (activeListeners != null) {
                ListenerSet listeners = (ListenerSet) activeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(activeParameter(), value,
                            oldActive);
                }
            }
        }
    }

    protected void onActiveChanged(boolean value) {
        assert canAccess();
    }

    /**
     * Works like addEnabledListener, but against the active map.
     */
    public void addActiveListener(ValueListener listener) {
        assert Check.verify(listener != null);
        assert canAccess();
        assert Check.verify(!isDisposed());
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
     * Works like removeEnabledListener; an empty set is removed from the active map.
     */
    public void removeActiveListener(ValueListener listener) {
        assert canAccess();
        assert Check.verify(activeListeners != null);
        if (activeListeners != null) {
            ListenerSet listeners = (ListenerSet) activeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    activeListeners.remove(this);
                }
            }
        }
    }

    private static HashMap activeListeners;

    @Override
    public AbstractNode copyNode( ) {
        return copy();
    }

    @Override
    public ParameterType9 getParameterType( ) {
        return getDescriptor();
    }

    @Override
    public Container copyContainer( ) {
        return copy();
    }

    @Override
    public ParameterSource3 getParameterSource( ) {
        return getDescriptor();
    }

    @Override
    public Object clone( ) {
        return copy();
    }
}
