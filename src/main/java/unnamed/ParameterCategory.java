package unnamed;

/**
 * Descriptor of the kinds of node a reference parameter may hold; {@link #NODE} is any document node.
 * The first commit gives it no id of its own.
 */
public class ParameterCategory extends TypeInfo2
{
    /**
     * Id 0, like the other shared descriptors. NODE's instance class is AbstractNode, so any node
     * matches it.
     */
    public static final ParameterCategory NODE = new ParameterCategory("node", 0);

    protected ParameterCategory(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        return com.drarovan.ramona.core.AbstractNode.class;
    }
}
