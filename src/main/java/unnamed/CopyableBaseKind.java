package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the copyable base items; creates {@link CopyableBaseItem} nodes.
 */
public class CopyableBaseKind extends ParameterType9 implements BaseKind
{
    public static final CopyableBaseKind DEFAULT = new CopyableBaseKind("copyable_base", 0);

    protected CopyableBaseKind(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Each call returns a new item; DEFAULT is the shared descriptor.
        return new CopyableBaseItem();
    }
}
