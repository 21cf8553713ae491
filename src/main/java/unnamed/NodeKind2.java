package unnamed;

/**
 * Descriptor of the copyable nodes ({@link AbstractCopyableNode}): the one kind under all their type
 * roles (the first commit gives it no id of its own).
 */
public class NodeKind2 extends TypeTag
    implements FlavorTag, ContextRef3, ContextRef2, DomainRef, DomainView, Controller
{
    /**
     * Uses id 0. The one object serves every type role this class implements.
     */
    public static final NodeKind2 INSTANCE = new NodeKind2("copyable_node", 0);

    protected NodeKind2(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getValueClass()
    {
        return NodeDocument.class;
    }
}
