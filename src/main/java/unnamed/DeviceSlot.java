package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.AbstractNode2;
import com.drarovan.ramona.core.Container;

/**
 * A slot node that holds a device of its owner; modulation can drive it.
 */
public class DeviceSlot extends AbstractNode2 implements Modulatable
{
    public DeviceSlot()
    {
    }

    /**
     * Each Modulatable hook hands off to the matching base-class accessor or copy method, so
     * changing those changes these too.
     */
    @Override
    public AbstractNode copyAsBase()
    {
        return copyNode();
    }

    @Override
    public ParameterSource3 getContextView()
    {
        return getNodeType();
    }

    @Override
    public ParameterType9 getSystem()
    {
        return getParameterType();
    }

    @Override
    public Container copyAsEnvelope()
    {
        return copyContainer();
    }
}
