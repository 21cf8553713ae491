package unnamed;

import com.drarovan.base.async.Callback;
import com.drarovan.ramona.core.AbstractNode;

/**
 * The modulating parameter host that the program creates and copies: the concrete class of
 * {@link AbstractParameter51}, created by {@link PropertyIds}. It answers name queries from its label
 * and short name and holds a modulation while it is set up.
 */
public class Parameter51 extends AbstractParameter51 implements ParameterNode
{
    public Parameter51()
    {
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        // The system serves as the parameter source.
        return getSystem();
    }

    /**
     * The container that holds this parameter, or null while it sits in none.
     */
    @Override
    public Container3 getOwnerNode()
    {
        final AbstractNode parent = getParentNode();
        // Gives null, not an exception, when there is no parent or it is not a Container3.
        return parent instanceof Container3 ? (Container3) parent : null;
    }

    @Override
    protected Binding2 createController()
    {
        return new Binding2();
    }

    @Override
    public Modulation createModulation()
    {
        return new ParameterModulation();
    }

    /** Whether the parameter goes by the name, as its label or its short name. */
    private boolean isNamed(final String name)
    {
        // The name must not be null; a null label or short name simply fails to match.
        return name.equals(getLabel()) || name.equals(getShortName());
    }

    @Override
    protected void doQueryByName(final String name, final Callback callback)
    {
        // Null arguments break the precondition; the assert runs only when assertions are enabled.
        assert Preconditions.check(name != null && callback != null);
        if (isNamed(name))
        {
            callback.taskCompleted();
        }
        else
        {
            // An unknown name is reported through the callback, not thrown.
            callback.taskFailed("no parameter named " + name);
        }
    }

    /** Completes when the parameter goes by every one of the names. */
    @Override
    protected void doQueryByNames(final String[] names, final Callback callback)
    {
        assert Preconditions.check(names != null && callback != null);
        // An empty array matches trivially and completes at once.
        for (final String name : names)
        {
            if (!isNamed(name))
            {
                // Stops at the first name that does not match, so the callback is told exactly
                // once.
                callback.taskFailed("no parameter named " + name);
                return;
            }
        }
        callback.taskCompleted();
    }

    /** Gives the parameter its modulation if it has none. */
    @Override
    protected void doSetup()
    {
        // Keeps an existing modulation, so setup may run more than once without replacing it.
        if (getModulation() == null)
        {
            applyModulation(createModulation());
        }
    }

    /** Replaces the modulation with a new one. */
    @Override
    protected void doReset()
    {
        // Unlike doSetup, always replaces, even a modulation that is already set.
        applyModulation(createModulation());
    }

    /** Drops the modulation. */
    @Override
    protected void doRelease()
    {
        // Applies null rather than a new modulation.
        applyModulation(null);
    }

    /** The host keeps nothing pending between updates. */
    @Override
    protected void doUpdate()
    {
    }

    /** The host keeps nothing pending to flush. */
    @Override
    protected void doFlush()
    {
    }
}
