/*
 * Holds a setting node's target and three bounded small integers (size, mode and depth) and lets
 * outside code watch each of them. Each public setter clamps its input into range and passes it to
 * a protected apply method. An apply method acts only on a real change. It records the change,
 * stores the new value, calls an overridable hook with the old value, and then notifies the
 * listeners for that property. Listener sets live in four lazily created static maps keyed by node
 * instance, and dispose drops this node's entries from all of them. The copy and descriptor
 * accessors all funnel into copy() or into the single SettingType instance.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.HashMap;

public abstract class AbstractSettingNode extends BaseObject2 implements ValueHolder {

    /**
     * Stays null until a target is applied; applyTarget compares it with equals, so two distinct
     * but equal targets count as no change.
     */
    protected Target2 target;
    /**
     * Kept between 12 and 128 by setSize, so a short holds it; the default of 36 is inside that
     * range.
     */
    protected short size = 36;
    /**
     * Kept between 0 and 11 by setMode, which fits in a byte.
     */
    protected byte mode = 5;
    /**
     * Kept between 0 and 11 by setDepth, the same range as mode.
     */
    protected byte depth = 0;

    // Listener sets keyed by instance, created on first registration.
    private static HashMap valueListeners;
    /**
     * Static, so a single map serves every instance; an entry stays until its set is emptied by a
     * remove call or its node is disposed.
     */
    private static HashMap sizeListeners;
    private static HashMap modeListeners;
    private static HashMap depthListeners;

    protected AbstractSettingNode() {
    }

    protected final void initialize() {
    }

    @Override
    public void dispose() {
        assert DebugAssert.check(!isDisposed());
        // Each map is null until some node first registers a listener for that property, hence the
        // guards. Removing this node's entries keeps the static maps from holding disposed nodes
        // and their listeners.
        if (valueListeners != null) {
            valueListeners.remove(this);
        }
        if (sizeListeners != null) {
            sizeListeners.remove(this);
        }
        if (modeListeners != null) {
            modeListeners.remove(this);
        }
        if (depthListeners != null) {
            depthListeners.remove(this);
        }
        super.dispose();
    }

    /**
     * The cast assumes the concrete subclass is a SettingNode; any other subclass gets a
     * ClassCastException here.
     */
    public SettingNode copy() {
        return (SettingNode) new ParameterCopier().copy((SettingNode) this);
    }

    public SettingType getType() {
        return SettingType.INSTANCE;
    }

    public Target2 getTarget() {
        assert isAccessAllowed();
        return this.target;
    }

    /**
     * A target that is not a Target2 fails the cast below with a ClassCastException. The assertion
     * above catches it earlier only when assertions are enabled.
     */
    public void setTarget(TargetValue target) {
        assert isAccessAllowed();
        assert DebugAssert.check(target == null || target instanceof Target2);
        assert isAccessAllowed();
        this.applyTarget((Target2) target);
    }

    protected void applyTarget(Target2 targetDescription) {
        assert DebugAssert.check(targetDescription == null || targetDescription instanceof Target2);
        assert isAccessAllowed();
        // A change is null to non-null, or a non-null target that is not equal to the new one,
        // which includes non-null to null. Null to null does nothing.
        if (this.target == null && targetDescription != null
            || this.target != null && !this.target.equals(targetDescription)) {
            // The change is recorded while the old target is still in place, before the field is
            // overwritten.
            recordChange(this.getType().targetProperty(), this, targetDescription, false);
            final Target2 oldTarget = this.target;
            this.target = targetDescription;
            // The hook runs before the listeners, so a subclass sees the new value first and
            // listeners see its side effects.
            this.onTargetChanged(oldTarget);
            if (valueListeners != null) {
                final ListenerSet listeners = (ListenerSet) valueListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(
                        new ValueChangeEvent(this, this.getType().targetProperty()), targetDescription, oldTarget);
                }
            }
        }
    }

    protected void onTargetChanged(Target2 oldTarget) {
        assert isAccessAllowed();
    }

    public void addValueListener(ValueListener listener) {
        assert DebugAssert.check(listener != null);
        assert isAccessAllowed();
        assert DebugAssert.check(!isDisposed());
        // The map is created on first registration; later nodes reuse it and add their own
        // ListenerSet under their own key.
        if (valueListeners == null) {
            valueListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) valueListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            valueListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeValueListener(ValueListener listener) {
        assert DebugAssert.check(listener != null);
        assert isAccessAllowed();
        assert DebugAssert.check(valueListeners != null);
        if (valueListeners != null) {
            final ListenerSet listeners = (ListenerSet) valueListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                // Dropping an empty set means the absence of a key is the only "no listeners"
                // state the apply methods need to check.
                if (listeners.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }
    }

    public Event valueEvent() {
        assert isAccessAllowed();
        return new Event(this, this.getType().sizeProperty());
    }

    public int getSize() {
        assert isAccessAllowed();
        return this.size;
    }

    public void setSize(int size) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        // Out-of-range input is clamped, not rejected: setSize(200) applies 128, setSize(5)
        // applies 12, and setSize(36) on a fresh node changes nothing.
        this.applySize(Math.min(Math.max(size, 12), 128));
    }

    /**
     * Subclasses calling this directly skip the clamp; the range checks hold only when assertions
     * are enabled, and a larger value would be truncated by the short cast.
     */
    protected void applySize(int size) {
        assert DebugAssert.check(size >= 12);
        assert DebugAssert.check(size <= 128);
        assert isAccessAllowed();
        // Setting the current value again records nothing and fires no event.
        if (size != this.size) {
            recordIntChange(this.getType().sizeProperty(), this, size);
            short oldSize = this.size;
            this.size = (short) size;
            this.onSizeChanged(oldSize);
            if (sizeListeners != null) {
                final ListenerSet listeners = (ListenerSet) sizeListeners.get(this);
                if (listeners != null) {
                    // The event's value arguments are boxed ints, new first and then old, cast
                    // back from the stored short.
                    listeners.fireValueChanged(this.valueEvent(), size, (int) oldSize);
                }
            }
        }
    }

    protected void onSizeChanged(int oldSize) {
        assert isAccessAllowed();
    }

    public void addSizeListener(ValueListener listener) {
        assert DebugAssert.check(listener != null);
        assert isAccessAllowed();
        assert DebugAssert.check(!isDisposed());
        if (sizeListeners == null) {
            sizeListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) sizeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            sizeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeSizeListener(ValueListener listener) {
        assert isAccessAllowed();
        assert DebugAssert.check(sizeListeners != null);
        if (sizeListeners != null) {
            final ListenerSet listeners = (ListenerSet) sizeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    sizeListeners.remove(this);
                }
            }
        }
    }

    public Event sizeEvent() {
        assert isAccessAllowed();
        return new Event(this, this.getType().modeProperty());
    }

    public int getMode() {
        assert isAccessAllowed();
        return this.mode;
    }

    public void setMode(int mode) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        // For example setMode(-3) applies 0 and setMode(20) applies 11.
        this.applyMode(Math.min(Math.max(mode, 0), 11));
    }

    protected void applyMode(int mode) {
        assert DebugAssert.check(mode >= 0);
        assert DebugAssert.check(mode <= 11);
        assert isAccessAllowed();
        if (mode != this.mode) {
            recordIntChange(this.getType().modeProperty(), this, mode);
            byte oldMode = this.mode;
            this.mode = (byte) mode;
            this.onModeChanged(oldMode);
            if (modeListeners != null) {
                final ListenerSet listeners = (ListenerSet) modeListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(this.sizeEvent(), mode, (int) oldMode);
                }
            }
        }
    }

    protected void onModeChanged(int oldMode) {
        assert isAccessAllowed();
    }

    public void addModeListener(ValueListener listener) {
        assert DebugAssert.check(listener != null);
        assert isAccessAllowed();
        assert DebugAssert.check(!isDisposed());
        if (modeListeners == null) {
            modeListeners = new HashMap();
        }
        ListenerSet listeners = (ListenerSet) modeListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSet();
            modeListeners.put(this, listeners);
        }
        listeners.addListener(listener);
    }

    public void removeModeListener(ValueListener listener) {
        assert isAccessAllowed();
        assert DebugAssert.check(modeListeners != null);
        if (modeListeners != null) {
            final ListenerSet listeners = (ListenerSet) modeListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    modeListeners.remove(this);
                }
            }
        }
    }

    public Event modeEvent() {
        assert isAccessAllowed();
        return new Event(this, this.getType().depthProperty());
    }

    public int getDepth() {
        assert isAccessAllowed();
        return this.depth;
    }

    public void setDepth(int depth) {
        assert isAccessAllowed();
        assert isAccessAllowed();
        // Depth uses the same 0 to 11 clamp as mode: setDepth(15) applies 11.
        this.applyDepth(Math.min(Math.max(depth, 0), 11));
    }

    protected void applyDepth(int depth) {
        assert DebugAssert.check(depth >= 0);
        assert DebugAssert.check(depth <= 11);
        assert isAccessAllowed();
        if (depth != this.depth) {
            recordIntChange(this.getType().depthProperty(), this, depth);
            byte oldDepth = this.depth;
            this.depth = (byte) depth;
            this.onDepthChanged(oldDepth);
            if (depthListeners != null) {
                final ListenerSet listeners = (ListenerSet) depthListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(this.modeEvent(), depth, (int) oldDepth);
                }
            }
        }
    }

    protected void onDepthChanged(int oldDepth) {
        assert isAccessAllowed();
    }

    public void addDepthListener(ValueListener listener) {
        assert DebugAssert.check(listener != null);
        assert isAccessAllowed();
        assert DebugAssert.check(!isDisposed());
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
        assert isAccessAllowed();
        assert DebugAssert.check(depthListeners != null);
        if (depthListeners != null) {
            final ListenerSet listeners = (ListenerSet) depthListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0) {
                    depthListeners.remove(this);
                }
            }
        }
    }

    /**
     * The descriptor accessors below all return the single shared SettingType, and the copy-style
     * accessors all return a fresh copy().
     */
    public DoubleParameterHandle getDescriptor() {
        return this.getType();
    }

    public Container copyDescriptor() {
        return this.copy();
    }

    public DescriptorView getDescriptorView() {
        return this.getType();
    }

    public BaseObject2 copyAsBase() {
        return this.copy();
    }

    @Override
    public AbstractNode copyAsNode() {
        return this.copy();
    }

    public DescriptorInfo getDescriptorInfo() {
        return this.getType();
    }

    /**
     * clone delegates to the ParameterCopier path rather than Object.clone, so no Cloneable
     * contract or field-by-field copy is involved.
     */
    @Override
    public Object clone() {
        return this.copy();
    }
}
