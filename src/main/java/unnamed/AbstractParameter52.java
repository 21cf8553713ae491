package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Node base of the parameters that a host holds at an index, described by a parameter info and
 * flags. A parameter is created once its initialization is finished and its creation completed.
 */
public abstract class AbstractParameter52 extends AbstractNode
{
    private ParameterHost host;
    private int index;
    private ParameterInfo info;
    private int flags;
    private boolean initialized;
    private boolean created;

    protected AbstractParameter52()
    {
    }

    protected final void initParameter(final ParameterHost host, final int index, final ParameterInfo info, final int flags)
    {
        // Checked only with assertions on, and flags are not checked. Nothing tests initialized
        // here, so this can run again after finishInit.
        assert Preconditions.check(host != null && info != null && index >= 0);
        this.host = host;
        this.index = index;
        this.info = info;
        this.flags = flags;
    }

    /** Ends the initialization; the host and the info must be set by then. */
    protected void finishInit()
    {
        // initParameter must have set the host first, and this may run only once.
        assert Preconditions.check(host != null && !initialized);
        initialized = true;
    }

    protected void completeCreation()
    {
        // The order is initParameter, then finishInit, then completeCreation, each once.
        assert Preconditions.check(initialized && !created);
        created = true;
    }

    public boolean isCreated()
    {
        // Also needs isValid, so a created parameter that later becomes invalid reports false.
        return created && isValid();
    }

    public ParameterHost getHost()
    {
        return host;
    }

    public int getIndex()
    {
        return index;
    }

    public ParameterInfo getInfo()
    {
        return info;
    }

    public int getFlags()
    {
        return flags;
    }
}
