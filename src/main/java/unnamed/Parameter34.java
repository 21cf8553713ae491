package unnamed;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * A parameter with a value, a selection, a display mode, an enabled flag and a name: the concrete
 * class of AbstractParameter34, created by {@link ParameterDescriptor6}. Its peer is a copy of it.
 */
public class Parameter34 extends AbstractParameter34
{
    public Parameter34()
    {
    }

    @Override
    public Parameter34 getPeer()
    {
        // Each call makes a new copier and asks it for a copy of this parameter.
        return new ParameterCopier().copy(this);
    }

    @Override
    public ParameterDescriptor6 getValueSource()
    {
        // Always the singleton descriptor, whichever path created this instance.
        return ParameterDescriptor6.INSTANCE;
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        return getValueSource();
    }
}
