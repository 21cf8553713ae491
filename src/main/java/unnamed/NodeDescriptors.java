package unnamed;

/**
 * The descriptors of the tree nodes.
 */
public final class NodeDescriptors
{
    private NodeDescriptors()
    {
    }

    /**
     * The same object as NodeKind.CATEGORY, so identity checks against either name agree.
     */
    public static final NodeDescriptor CATEGORY = NodeKind.CATEGORY;
}
