package unnamed;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * A parameter with a value, a normalized value and an enabled flag: the concrete class of
 * AbstractParameter22, created by {@link Parameter22Type}. Its core is a copy of it.
 */
public class Parameter22 extends AbstractParameter22
{
    public Parameter22()
    {
    }

    @Override
    public Parameter22 createCore()
    {
        // Each call makes a new copier and asks it for a copy of this parameter.
        return new ParameterCopier().copy(this);
    }

    @Override
    public Parameter22Type getDescriptor()
    {
        // Always the singleton type, whichever path created this instance.
        return Parameter22Type.INSTANCE;
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        return getDescriptor();
    }
}
