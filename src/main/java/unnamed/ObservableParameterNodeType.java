package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the observable parameters ({@link ObservableParameterNode}): creates them; its keys
 * are those that the parameters record changes and tell listeners under.
 */
public class ObservableParameterNodeType extends Context
{
    /**
     * The one shared descriptor, with id 0, that creates ObservableParameterNode instances.
     */
    public static final ObservableParameterNodeType INSTANCE = new ObservableParameterNodeType("observable_parameter_node", 0);

    protected ObservableParameterNodeType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Each call gives a new node, which draws its own random id.
        return new ObservableParameterNode();
    }
}
