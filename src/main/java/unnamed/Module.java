package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The module a voice parameter belongs to; the parameter owns it.
 */
public class Module extends AbstractNode implements ModuleBase
{
    /**
     * Adds nothing to AbstractNode; it only marks the node as a module.
     */
    public Module()
    {
    }
}
