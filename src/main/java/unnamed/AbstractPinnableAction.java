package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;

import java.util.HashMap;

/**
 * Base for pinnable action entries: holds the owning ActionItem and a pinned flag, and routes
 * every copy and type accessor through toAction() and PinnableActionType.INSTANCE.
 */
public abstract class AbstractPinnableAction extends CopyView implements Pinnable {
    protected AbstractPinnableAction() {
        super();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Generic implementation for #getOwner()
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Set the owner node of this object.
     *
     * @param owner The owner of this object.
     */
    protected final void setOwner(ActionItem owner)
    {
        // The owner must be non-null; restoreNodeValue in the type class assigns the field
        // directly and bypasses this check.
        assert(Assert2.check(owner != null));
        this.owner = owner;
    }

    public ActionItem getOwner() {
        return owner;
    }

    protected ActionItem owner;

    ///////////////////////////////////////////////////////////////////////////
    // Generic implementation for #isPinned(), #setPinned(boolean), #addListener(ValueListener), #removeListener(ValueListener)
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Helper method to get a BoolParameterRef handle for the pinned parameter.
     *
     * @return A bool parameter ref object
     */
    public BoolParameterRef getPinnedHandle()
    {
        assert(isAccessible());

        return new BoolParameterRef(this, getType().getPinnedField());
    }

    public boolean isPinned()
    {
        assert(isAccessible());

        return pinned;
    }

    /**
     * Set the state of the pinned parameter in this container.
     * <p>
     * If a BoolSetting is bound to the parameter, the value is passed to that setting (when it is settable)
     * instead of being stored directly.
     *
     * @param newPinned The new value of this parameter.
     */
    public void setPinned(final boolean newPinned)
    {
        assert(isAccessible());

        // A BoolSetting bound under "is_pinned" takes precedence over the field; when one exists
        // but is not settable, the call is silently ignored.
        final BoolSetting boolSetting = findSetting("is_pinned");

        if (boolSetting != null) {
            if (boolSetting.isSettable()) boolSetting.setValue(newPinned);
        } else updatePinned(newPinned);
    }

    /**
     * Update the state of the pinned parameter in this container, firing all necessary notifications.
     *
     * @param newPinned The new value of this parameter.
     */
    protected void updatePinned(final boolean newPinned)
    {
        assert(isAccessible());

        // Unchanged values return early, so onPinnedChanged and listeners only fire on a real
        // transition.
        if (newPinned == this.pinned) return;

        final boolean oldPinned = this.pinned;

        this.pinned = newPinned;

        // The hook runs after the field is updated and before listeners fire, so overrides see the
        // new value.
        onPinnedChanged(oldPinned);

        if (listeners != null) {
            // Listener sets are looked up per instance in the shared static map.
            final ListenerSet changedSet = (ListenerSet) listeners.get(this);
            if (changedSet != null) changedSet.fireValueChanged(getPinnedHandle(), newPinned, oldPinned);
        }
    }

    protected void onPinnedChanged(final boolean oldPinned)
    {
        assert(isAccessible());
    }

    /**
     * Register a ValueListener that receives events about changes to the pinned parameter of this node.
     *
     * @param listener The ValueListener that will receive value changes events from this parameter.
     */
    public void addListener(final ValueListener listener)
    {
        assert(Assert2.check(listener != null));  // must not happen
        assert(isAccessible());    // must not happen
        assert(Assert2.check(!isDisposed()));

        if (listeners == null) listeners = new HashMap<>();

        ListenerSet listenerSet = (ListenerSet) listeners.get(this);

        if (listenerSet == null) {
            listenerSet = new ListenerSet();
            listeners.put(this, listenerSet);
        }

        listenerSet.addListener(listener);
    }

    public void removeListener(final ValueListener listener)
    {
        assert(isAccessible());    // must not happen
        assert(Assert2.check(listeners != null));  // must not happen

        // Asserted above, but without assertions enabled a remove before any add is a no-op.
        if (listeners == null) return;

        final ListenerSet listenerSet = (ListenerSet) listeners.get(this);

        if (listenerSet != null) {
            listenerSet.removeListener(listener);
            // Drops the per-instance entry once its last listener is removed, keeping the shared
            // map from holding on to idle instances.
            if (listenerSet.getListenerCount() == 0) listeners.remove(this);
        }
    }

    @Override
    public void dispose() {
        assert(Assert2.check(!isDisposed()));
        // Removes this instance's listener set before the base disposal runs.
        if (listeners != null) listeners.remove(this);

        super.dispose();
    }

    public PinnableAction toAction() {
        // Every copy method below funnels here, producing a PinnableAction through
        // ParameterCopier.
        return (PinnableAction) new ParameterCopier().copy((PinnableAction) this);
    }

    public PinnableActionType getType() { return PinnableActionType.INSTANCE; }

    @Override
    public ParameterType9 getContainerType() {
        return getType();
    }

    @Override
    public TypeInfo2 getViewType() {
        return getType();
    }

    @Override
    public Container copyContainer() {
        return toAction();
    }

    @Override
    public Object clone()
    {
        return toAction();
    }

    @Override
    public CopyView copyView() {
        return toAction();
    }

    @Override
    public AbstractNode copyNode() {
        return toAction();
    }

    @Override
    public ParameterSource3 getNodeType() {
        return getType();
    }


    protected boolean pinned = false;

    /**
     * Shared by all instances and keyed by instance, so each entry is created lazily and an
     * instance only has one while it has listeners; dispose() removes this instance's entry.
     */
    private static HashMap listeners = null;
}
