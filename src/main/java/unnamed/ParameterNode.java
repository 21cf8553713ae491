package unnamed;

/**
 * A parameter that sits in an owner node; the runtime class of the parameter bases' copies
 * implements it.
 */
public interface ParameterNode extends DuplicableNode, ModulationSource, ViewableNode
{
    /**
     * The node that holds this parameter, or null while it sits in none.
     */
    Container3 getOwnerNode();
}
