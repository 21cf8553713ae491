package unnamed;

/**
 * What the copyable base items are: copied whole and described by a base kind.
 */
public interface BaseInterface
{
    /**
     * A whole copy of the item, not a shared reference.
     */
    CopyableBaseItem copy();

    BaseKind getKind();
}
