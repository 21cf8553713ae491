/*
 * Abstract boolean holder for track-group nodes that notifies value listeners when its value
 * changes. Listener sets live in one static map shared by all instances and keyed by instance; the
 * map is created on the first addValueListener, and an entry is dropped when its last listener is
 * removed or its owner is disposed. Many remaining accessors just forward to getArea() or
 * getDelegate().
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

public abstract class ObservableBoolean extends TrackGroupNode implements ValueSource {
    private static HashMap listeners;
    protected boolean value = false;

    protected ObservableBoolean() {
    }

    protected final void ensureAttached() {
    }

    @Override
    public void dispose() {
        assert Checks.that(!this.isDisposed());
        if (listeners != null) {
            listeners.remove(this);
        }

        super.dispose();
    }

    public abstract ClipLauncherTrackLane getArea();

    /**
     * The default throws IllegalStateException, so getRef and every accessor returning
     * getDelegate() fail unless a subclass overrides this.
     */
    public ClipLauncherChannel getDelegate() {
        throw new IllegalStateException();
    }

    /**
     * Builds a new parameter ref from this node and the delegate's index on each call.
     */
    public BoolParameterRef getRef() {
        assert (this.isValid());
        return new BoolParameterRef(this, this.getDelegate().getIndex());
    }

    public boolean getBooleanValue() {
        assert (this.isValid());
        return this.value;
    }

    public void setValue(boolean value) {
        assert (this.isValid());
        this.updateValue(value);
    }

    /**
     * Does nothing when the value is unchanged; otherwise it stores the new value first, then
     * calls onValueChanged with the old one, then notifies this instance's listeners with its ref,
     * new and old values. Since getRef goes through getDelegate, notifying a registered listener
     * needs an overriding getDelegate.
     */
    protected void updateValue(boolean newValue) {
        assert (this.isValid());
        if (newValue != this.value) {
            boolean oldValue = this.value;
            this.value = newValue;
            this.onValueChanged(oldValue);
            if (listeners != null) {
                ListenerSet listenerSet = (ListenerSet) listeners.get(this);
                if (listenerSet != null) {
                    listenerSet.fireValueChanged(this.getRef(), newValue, oldValue);
                }
            }

        }
    }

    /**
     * Hook called after the field already holds the new value; the argument is the previous one.
     */
    protected void onValueChanged(boolean oldValue) {
        assert (this.isValid());
    }

    /**
     * Creates the shared map and this instance's listener set on first use.
     */
    public void addValueListener(ValueListener listener) {
        assert Checks.that(listener != null);
        assert (this.isValid());
        assert Checks.that(!this.isDisposed());
        if (listeners == null) {
            listeners = new HashMap();
        }

        ListenerSet listenerSet = (ListenerSet) listeners.get(this);
        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            listeners.put(this, listenerSet);
        }

        listenerSet.addListener(listener);
    }

    /**
     * Drops the map entry once the set becomes empty, so a later add starts a fresh set.
     */
    public void removeValueListener(ValueListener valueListener) {
        assert (this.isValid());
        assert Checks.that(listeners != null);
        if (listeners != null) {
            ListenerSet listenerSet = (ListenerSet) listeners.get(this);
            if (listenerSet != null) {
                listenerSet.removeListener(valueListener);
                if (listenerSet.getListenerCount() == 0) {
                    listeners.remove(this);
                }
            }
        }

    }

    @Override
    public void initialize() {
        super.initialize();
    }

    public ClipLauncherChannel getParameterHandle() {
        return this.getDelegate();
    }

    public Container getContainer() {
        return this.getArea();
    }

    @Override
    public GroupTrackOwner getGroupOwner() {
        return this.getDelegate();
    }

    public TrackGroupNode getTrackGroup() {
        return this.getArea();
    }

    public ParameterKind getKind() {
        return this.getDelegate();
    }

    public BaseCopy getBaseCopy() {
        return this.getArea();
    }

    public ClipLauncherChannel getDescriptor() {
        return this.getDelegate();
    }

    public ChannelView getChannelView() {
        return this.getArea();
    }

    public ParameterModel getParameterModel() {
        return this.getDelegate();
    }

    public BaseObject getBaseObject() {
        return this.getArea();
    }

    @Override
    public Context2 getContext() {
        return this.getDelegate();
    }

    @Override
    public Component getComponent() {
        return this.getArea();
    }

    @Override
    public TypeInfo2 getTypeInfo() {
        return this.getDelegate();
    }

    @Override
    public CopyView getCopyView() {
        return this.getArea();
    }

    public AbstractNode getAbstractNode() {
        return this.getArea();
    }

    @Override
    public ParameterSource3 getParameterSource() {
        return this.getDelegate();
    }

    @Override
    public Object clone() {
        return this.getArea();
    }
}
