package unnamed;

import com.drarovan.ramona.core.ParameterCopier;

/**
 * A parameter with active, armed, visible and selected flags, an amount, a scale and a modulation:
 * the concrete class of AbstractParameter25, created by {@link Parameter25Type}. Its controller is
 * a copy of it.
 */
public class Parameter25 extends AbstractParameter25
{
    public Parameter25()
    {
    }

    @Override
    public Parameter25 getController()
    {
        // Each call makes a new copier and asks it for a copy of this parameter.
        return new ParameterCopier().copy(this);
    }

    @Override
    public Parameter25Type getDelegate()
    {
        // Always the singleton type, whichever path created this instance.
        return Parameter25Type.INSTANCE;
    }

    @Override
    public ParameterSource3 getParameterSource()
    {
        return getDelegate();
    }
}
