package unnamed;

/**
 * The concrete copyable base item: the class that {@link AbstractCopyableBase} copies itself as.
 */
public class CopyableBaseItem extends AbstractCopyableBase
{
    /**
     * No-argument constructor, used by CopyableBaseKind.createNode.
     */
    public CopyableBaseItem()
    {
    }
}
