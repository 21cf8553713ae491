/*
 * Holds the four coordinates of a connection (start x, start y, end x, end y), each a double that
 * starts at 0.0, and gives each the same set of members: a getter, a public setter, a protected
 * update step, an empty hook and listener registration. A setter passes to its update step. The
 * update step stores the value only when it differs, calls the hook with the old value and then
 * tells the listeners registered for that instance. Listeners live in four static maps shared by
 * every instance and keyed by the connection, and dispose clears this instance's entries. Type
 * lookups answer with the ConnectionType singleton, and every copy request goes through duplicate.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

public abstract class AbstractConnection extends Component implements Connectable {
    // Listener sets are kept per instance in static maps, created on first registration.
    private static HashMap startXListeners;
    /**
     * Protected so ConnectionType.storeDoubleValue can write it directly; that path skips
     * updateStartX, so no hook runs and no listener hears of it. The other three coordinates are
     * written the same way.
     */
    protected double startX = 0.0;
    private static HashMap startYListeners;
    protected double startY = 0.0;
    private static HashMap endXListeners;
    protected double endX = 0.0;
    private static HashMap endYListeners;
    protected double endY = 0.0;

    protected AbstractConnection() {
    }

    protected final void initialize() {
    }

    @Override
    public void dispose() {
        assert Assert2.check(!this.isDisposed());
        if (AbstractConnection.startXListeners != null) {
            AbstractConnection.startXListeners.remove(this);
        }
        if (AbstractConnection.startYListeners != null) {
            AbstractConnection.startYListeners.remove(this);
        }
        if (AbstractConnection.endXListeners != null) {
            AbstractConnection.endXListeners.remove(this);
        }
        if (AbstractConnection.endYListeners != null) {
            AbstractConnection.endYListeners.remove(this);
        }
        super.dispose();
    }

    /**
     * Casts this to Connection both before and after the copy, so an instance that is not a
     * Connection fails here with ClassCastException; the copying itself is done by
     * ParameterCopier.
     */
    public Connection duplicate() {
        return (Connection) new com.drarovan.ramona.core.ParameterCopier().copy((Connection) this);
    }

    /**
     * Returns the shared singleton rather than a per-instance object, so every connection reports
     * the same type and the same four descriptors.
     */
    public ConnectionType getType() {
        return ConnectionType.INSTANCE;
    }

    /**
     * Builds a new view on each call, pairing this instance with the start_x descriptor;
     * updateStartX passes such a view as the source of each change event.
     */
    public com.drarovan.ramona.core.DoubleParameterView startXProperty() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.DoubleParameterView(this, this.getType().getStartXDescriptor());
    }

    public double getStartX() {
        assert isAccessAllowed();
        return this.startX;
    }

    /**
     * Routes through updateStartX, so public writes and subclass writes share one change check and
     * one notification path.
     */
    public void setStartX(final double value) {
        assert isAccessAllowed();
        this.updateStartX(value);
    }

    /**
     * The field is written before the hook and the listeners run, so any of them that reads
     * getStartX sees the new value, while the old one is passed along. Example: startX is 0.0;
     * setStartX(5.0) stores 5.0, calls onStartXChanged(0.0) and fires (view, 5.0, 0.0). A second
     * setStartX(5.0) does nothing.
     */
    protected void updateStartX(final double startX) {
        assert isAccessAllowed();
        // Plain double comparison: NaN never equals itself, so writing NaN fires every time, while
        // 0.0 and -0.0 compare equal, so switching between them stores nothing and fires nothing.
        if (startX != this.startX) {
            final double startX2 = this.startX;
            this.startX = startX;
            this.onStartXChanged(startX2);
            // Both checks are needed: the shared map may not exist yet, and this instance may have
            // no set in it.
            if (AbstractConnection.startXListeners != null) {
                final ListenerSet hashMap = (ListenerSet) AbstractConnection.startXListeners.get(this);
                if (hashMap != null) {
                    hashMap.fireValueChanged(this.startXProperty(), startX, startX2);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses; it receives the previous value and runs before any listener is
     * told.
     */
    protected void onStartXChanged(final double n) {
        assert isAccessAllowed();
    }

    /**
     * The listener must be non-null and the connection not disposed (asserted). Creates the shared
     * map and this instance's set on demand, then adds to that set; whether adding the same
     * listener twice keeps two copies is up to ListenerSet.
     */
    public void addStartXListener(final ValueListener valueListener) {
        assert Assert2.check(valueListener != null);
        assert isAccessAllowed();
        assert Assert2.check(!this.isDisposed());
        if (AbstractConnection.startXListeners == null) {
            AbstractConnection.startXListeners = new HashMap();
        }
        ListenerSet listener = (ListenerSet) AbstractConnection.startXListeners.get(this);
        if (listener == null) {
            listener = new ListenerSet();
            AbstractConnection.startXListeners.put(this, listener);
        }
        listener.addListener(valueListener);
    }

    /**
     * Asserts that the map exists, yet with assertions off a call before any registration does
     * nothing. Once the set is empty its entry is removed, so the next add starts with a fresh
     * set.
     */
    public void removeStartXListener(final ValueListener listener) {
        assert isAccessAllowed();
        assert Assert2.check(AbstractConnection.startXListeners != null);
        if (AbstractConnection.startXListeners != null) {
            final ListenerSet set = (ListenerSet) AbstractConnection.startXListeners.get(this);
            if (set != null) {
                set.removeListener(listener);
                if (set.getListenerCount() == 0) {
                    AbstractConnection.startXListeners.remove(this);
                }
            }
        }
    }

    /**
     * Start y repeats the start x pattern with the start_y descriptor, its own map and its own
     * hook.
     */
    public com.drarovan.ramona.core.DoubleParameterView startYProperty() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.DoubleParameterView(this, this.getType().getStartYDescriptor());
    }

    public double getStartY() {
        assert isAccessAllowed();
        return this.startY;
    }

    public void setStartY(final double value) {
        assert isAccessAllowed();
        this.updateStartY(value);
    }

    protected void updateStartY(final double startY) {
        assert isAccessAllowed();
        if (startY != this.startY) {
            final double startY2 = this.startY;
            this.startY = startY;
            this.onStartYChanged(startY2);
            if (AbstractConnection.startYListeners != null) {
                final ListenerSet hashMap = (ListenerSet) AbstractConnection.startYListeners.get(this);
                if (hashMap != null) {
                    hashMap.fireValueChanged(this.startYProperty(), startY, startY2);
                }
            }
        }
    }

    protected void onStartYChanged(final double n) {
        assert isAccessAllowed();
    }

    public void addStartYListener(final ValueListener valueListener) {
        assert Assert2.check(valueListener != null);
        assert isAccessAllowed();
        assert Assert2.check(!this.isDisposed());
        if (AbstractConnection.startYListeners == null) {
            AbstractConnection.startYListeners = new HashMap();
        }
        ListenerSet listener = (ListenerSet) AbstractConnection.startYListeners.get(this);
        if (listener == null) {
            listener = new ListenerSet();
            AbstractConnection.startYListeners.put(this, listener);
        }
        listener.addListener(valueListener);
    }

    public void removeStartYListener(final ValueListener listener) {
        assert isAccessAllowed();
        assert Assert2.check(AbstractConnection.startYListeners != null);
        if (AbstractConnection.startYListeners != null) {
            final ListenerSet set = (ListenerSet) AbstractConnection.startYListeners.get(this);
            if (set != null) {
                set.removeListener(listener);
                if (set.getListenerCount() == 0) {
                    AbstractConnection.startYListeners.remove(this);
                }
            }
        }
    }

    /**
     * End x repeats the start x pattern with the end_x descriptor, its own map and its own hook.
     */
    public com.drarovan.ramona.core.DoubleParameterView endXProperty() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.DoubleParameterView(this, this.getType().getEndXDescriptor());
    }

    public double getEndX() {
        assert isAccessAllowed();
        return this.endX;
    }

    public void setEndX(final double value) {
        assert isAccessAllowed();
        this.updateEndX(value);
    }

    protected void updateEndX(final double endX) {
        assert isAccessAllowed();
        if (endX != this.endX) {
            final double endX2 = this.endX;
            this.endX = endX;
            this.onEndXChanged(endX2);
            if (AbstractConnection.endXListeners != null) {
                final ListenerSet hashMap = (ListenerSet) AbstractConnection.endXListeners.get(this);
                if (hashMap != null) {
                    hashMap.fireValueChanged(this.endXProperty(), endX, endX2);
                }
            }
        }
    }

    protected void onEndXChanged(final double n) {
        assert isAccessAllowed();
    }

    public void addEndXListener(final ValueListener valueListener) {
        assert Assert2.check(valueListener != null);
        assert isAccessAllowed();
        assert Assert2.check(!this.isDisposed());
        if (AbstractConnection.endXListeners == null) {
            AbstractConnection.endXListeners = new HashMap();
        }
        ListenerSet listener = (ListenerSet) AbstractConnection.endXListeners.get(this);
        if (listener == null) {
            listener = new ListenerSet();
            AbstractConnection.endXListeners.put(this, listener);
        }
        listener.addListener(valueListener);
    }

    public void removeEndXListener(final ValueListener listener) {
        assert isAccessAllowed();
        assert Assert2.check(AbstractConnection.endXListeners != null);
        if (AbstractConnection.endXListeners != null) {
            final ListenerSet set = (ListenerSet) AbstractConnection.endXListeners.get(this);
            if (set != null) {
                set.removeListener(listener);
                if (set.getListenerCount() == 0) {
                    AbstractConnection.endXListeners.remove(this);
                }
            }
        }
    }

    /**
     * End y repeats the start x pattern with the end_y descriptor, its own map and its own hook.
     */
    public com.drarovan.ramona.core.DoubleParameterView endYProperty() {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.DoubleParameterView(this, this.getType().getEndYDescriptor());
    }

    public double getEndY() {
        assert isAccessAllowed();
        return this.endY;
    }

    public void setEndY(final double value) {
        assert isAccessAllowed();
        this.updateEndY(value);
    }

    protected void updateEndY(final double endY) {
        assert isAccessAllowed();
        if (endY != this.endY) {
            final double endY2 = this.endY;
            this.endY = endY;
            this.onEndYChanged(endY2);
            if (AbstractConnection.endYListeners != null) {
                final ListenerSet hashMap = (ListenerSet) AbstractConnection.endYListeners.get(this);
                if (hashMap != null) {
                    hashMap.fireValueChanged(this.endYProperty(), endY, endY2);
                }
            }
        }
    }

    protected void onEndYChanged(final double n) {
        assert isAccessAllowed();
    }

    public void addEndYListener(final ValueListener valueListener) {
        assert Assert2.check(valueListener != null);
        assert isAccessAllowed();
        assert Assert2.check(!this.isDisposed());
        if (AbstractConnection.endYListeners == null) {
            AbstractConnection.endYListeners = new HashMap();
        }
        ListenerSet listener = (ListenerSet) AbstractConnection.endYListeners.get(this);
        if (listener == null) {
            listener = new ListenerSet();
            AbstractConnection.endYListeners.put(this, listener);
        }
        listener.addListener(valueListener);
    }

    public void removeEndYListener(final ValueListener listener) {
        assert isAccessAllowed();
        assert Assert2.check(AbstractConnection.endYListeners != null);
        if (AbstractConnection.endYListeners != null) {
            final ListenerSet set = (ListenerSet) AbstractConnection.endYListeners.get(this);
            if (set != null) {
                set.removeListener(listener);
                if (set.getListenerCount() == 0) {
                    AbstractConnection.endYListeners.remove(this);
                }
            }
        }
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    /**
     * This override and getContext, getTypeInfo and getParameterSource below all return the
     * ConnectionType singleton.
     */
    @Override
    public ParameterType9 getParameterType() {
        return this.getType();
    }

    /**
     * Each copy override below returns duplicate(), so every copy path ends in the same
     * ParameterCopier call.
     */
    @Override
    public com.drarovan.ramona.core.Container copyContainer() {
        return this.duplicate();
    }

    @Override
    public Context2 getContext() {
        return this.getType();
    }

    @Override
    public Component copyComponent() {
        return this.duplicate();
    }

    @Override
    public TypeInfo2 getTypeInfo() {
        return this.getType();
    }

    @Override
    public CopyView copyView() {
        return this.duplicate();
    }

    @Override
    public com.drarovan.ramona.core.AbstractNode copyNode() {
        return this.duplicate();
    }

    @Override
    public ParameterSource3 getParameterSource() {
        return this.getType();
    }

    /**
     * Does not call Object.clone; the result comes from duplicate, as with the other copies.
     */
    @Override
    public Object clone() {
        return this.duplicate();
    }
}
