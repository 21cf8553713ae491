package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the placeholder nodes; creates {@link PlaceholderNode}s.
 */
public class PlaceholderNodeType extends ParameterType9 implements ContainerType, ScalarItemType, Controller
{
    /**
     * One shared descriptor. Each node it creates is a fresh placeholder with position 0 and value
     * 0.
     */
    public static final PlaceholderNodeType INSTANCE = new PlaceholderNodeType("placeholder_node", 0);

    protected PlaceholderNodeType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        return new PlaceholderNode();
    }
}
