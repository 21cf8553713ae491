package unnamed;

/**
 * The theme's property node that the program creates and copies, holding its own four colour
 * references; its descriptor is {@link NodeKind#PROPERTY}.
 */
public class DefaultPropertyNode extends BasePropertyNode implements PropertyNode
{
    public DefaultPropertyNode()
    {
        // Each node gets its own four references, First to Fourth, each starting at Color.DEFAULT.
        initRefs(Target4.create("First", Color.DEFAULT), Target4.create("Second", Color.DEFAULT),
            Target4.create("Third", Color.DEFAULT), Target4.create("Fourth", Color.DEFAULT));
    }

    @Override
    public NodeKind getOwner()
    {
        // The owner and the parameter source are both the node's kind.
        return getKind();
    }

    @Override
    public NodeKind getParameterSource()
    {
        return getKind();
    }
}
