package unnamed;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * A value holder that is copied as a whole: its copies are bundles of the same class.
 */
public abstract class DefaultBundle extends AbstractValueHolder
{
    protected DefaultBundle()
    {
    }

    @Override
    public ContextHolder getContext()
    {
        // Every bundle shares ContextHolder.INSTANCE.
        return ContextHolder.INSTANCE;
    }

    /** Sets the bundle up after it was attached as a copy of the node, as rebind. */
    public void onAttached(final com.drarovan.ramona.core.AbstractNode node)
    {
        // Binding to the node is left to rebind.
        rebind(node);
    }

    /** Disposes the bundle; the bundles that keep listeners drop them first. */
    public void onDispose()
    {
        dispose();
    }

    @Override
    public DefaultBundle getDefaultBundle()
    {
        // Each call makes a new copy with a fresh ParameterCopier; the cast needs that copy to be
        // a DefaultBundle.
        return (DefaultBundle) new ParameterCopier().copy(this);
    }
}
