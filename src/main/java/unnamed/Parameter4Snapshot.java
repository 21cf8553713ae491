package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * An oscillator parameter: the concrete class of {@link AbstractParameter4}, created by
 * {@link ParameterIdRegistry}.
 */
public class Parameter4Snapshot extends AbstractParameter4 implements Container
{
    public Parameter4Snapshot()
    {
    }

    @Override
    public Container copyContainer()
    {
        // The copy is returned as the container directly, with no cast.
        return copy();
    }
}
