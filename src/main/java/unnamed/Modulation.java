package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The modulation node a parameter holds as a child; it is the parameter's modulation source.
 */
public abstract class Modulation extends AbstractNode implements ModulationSource, ModulationNode
{
    protected Modulation()
    {
    }

    /** The parameter the modulation sits under. */
    @Override
    public Object getModulatedNode()
    {
        // The parent is the modulated parameter, so moving the modulation changes what it
        // modulates.
        return getParentNode();
    }
}
