package unnamed;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * A tracked value with mode and kind: the concrete class of {@link AbstractTrackedValue}, created
 * by {@link ValueContext}.
 */
public class ValueHandle extends AbstractTrackedValue
{
    public ValueHandle()
    {
    }

    @Override
    public ValueHandle createHandle()
    {
        return new ParameterCopier().copy(this);
    }

    @Override
    public ValueContext getContext()
    {
        // This always returns the shared descriptor, whatever created the handle.
        return ValueContext.DEFAULT;
    }
}
