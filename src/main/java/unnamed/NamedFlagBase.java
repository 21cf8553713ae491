/*
 * Holds a name and one boolean flag for a node, and reports flag changes. setFlag goes through
 * applyFlag, which writes the field only when the value really changes. It then runs the
 * onFlagChanged hook and notifies any listeners registered for this instance. Listener sets sit in
 * one static map shared by all instances, so dispose removes this instance's entry. The interface
 * accessors at the end return either the result of createSnapshot or FlagDomain.INSTANCE.
 */
package unnamed;

import java.util.HashMap;

public abstract class NamedFlagBase extends com.drarovan.ramona.core.AbstractNode implements Toggleable
{
    protected String name = "";
    protected boolean flag = false;
    // Listener sets live in a static map keyed by instance and are created on first use.
    private static HashMap flagListeners = null;

    protected NamedFlagBase()
    {
    }

    /**
     * Assigns the name directly, with no null check and no notification.
     */
    protected final void setName(final String name2)
    {
        name = name2;
    }

    @Override
    public void dispose()
    {
        assert FloatLibrary.checkVersion(!isDisposed());
        // Removes this instance's listener set so the shared static map stops referencing it.
        if (flagListeners != null)
            flagListeners.remove(this);
        super.dispose();
    }

    /**
     * Copies this object through ParameterCopier. The casts throw ClassCastException unless the
     * concrete subclass implements ParameterSnapshot12.
     */
    public ParameterSnapshot12 createSnapshot()
    {
        ParameterSnapshot12 newParameterSnapshot = 
            (ParameterSnapshot12)(new com.drarovan.ramona.core.ParameterCopier()).copy((ParameterSnapshot12)this);
        return newParameterSnapshot;
    }

    public FlagDomain getContext()
    {
        return FlagDomain.INSTANCE;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public com.drarovan.ramona.core.BoolParameterRef createFlagHandle()
    {
        assert isAccessAllowed();
        return new com.drarovan.ramona.core.BoolParameterRef(this, getContext().getFlagField());
    }

    public boolean isFlag()
    {
        assert isAccessAllowed();
        return flag;
    }

    public void setFlag(final boolean value)
    {
        assert isAccessAllowed();
        applyFlag(value);
    }

    protected void applyFlag(final boolean value)
    {
        assert isAccessAllowed();
        // Setting the current value is a no-op: the hook does not run and no listener hears of it.
        if (value != flag)
        {
            boolean oldFlag = flag;
            flag = value;
            // The hook runs before listeners, so a subclass sees the new value in flag and the
            // previous one in oldFlag before any listener reacts.
            onFlagChanged(oldFlag);
            if (flagListeners != null)
            {
                ListenerSet listeners = (ListenerSet)flagListeners.get(this);
                // A fresh handle is built for each notification and passed with the new and old
                // values.
                if (listeners != null)
                    listeners.fireValueChanged(createFlagHandle(), value, oldFlag);
            }
        }
    }

    protected void onFlagChanged(final boolean oldFlag)
    {
        assert isAccessAllowed();
    }

    public void addFlagListener(final ValueListener l)
    {
        assert FloatLibrary.checkVersion(l != null);
        assert isAccessAllowed();
        assert FloatLibrary.checkVersion(!isDisposed());
        // The map and this instance's set are both created lazily, so instances that never
        // register a listener add no entry.
        if (flagListeners == null)
            flagListeners = new HashMap();
        ListenerSet listeners = (ListenerSet)flagListeners.get(this);
        if (listeners == null)
        {
            listeners = new ListenerSet();
            flagListeners.put(this, listeners);
        }
        listeners.addListener(l);
    }

    public void removeFlagListener(final ValueListener l)
    {
        assert isAccessAllowed();
        assert FloatLibrary.checkVersion(flagListeners != null);
        if (flagListeners != null)
        {
            ListenerSet listeners = (ListenerSet)flagListeners.get(this);
            if (listeners != null)
            {
                listeners.removeListener(l);
                // Dropping the empty set keeps the static map from holding this instance after its
                // last listener goes.
                if (listeners.getListenerCount() == 0)
                    flagListeners.remove(this);
            }
        }
    }

    @Override public com.drarovan.ramona.core.AbstractNode getNode() { return createSnapshot(); }
    @Override public ParameterType9 getParameterType() { return getContext(); }
    @Override public com.drarovan.ramona.core.Container getContainer() { return createSnapshot(); }
    @Override public ParameterSource3 getParameterSource() { return getContext(); }
    /**
     * clone returns the snapshot copy instead of calling Object.clone.
     */
    @Override public Object clone() { return createSnapshot(); }
}
