package unnamed;

/**
 * The copy of an item base, as {@link AbstractItemBase#createCopy()} gives it: the item kinds
 * built on the item base extend this class.
 */
public abstract class ItemCopy extends AbstractItemBase
{
    /**
     * Protected: only the item kinds that extend this class construct it.
     */
    protected ItemCopy()
    {
    }
}
