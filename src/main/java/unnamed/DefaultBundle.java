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
        return ContextHolder.INSTANCE;
    }

    @Override
    public DefaultBundle getDefaultBundle()
    {
        return (DefaultBundle) new ParameterCopier().copy(this);
    }
}
