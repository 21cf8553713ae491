package unnamed;

/**
 * An item that can be ordered against another item of the same family.
 */
public interface ComparableItem
{
    int compareItems(ComparableItem other);
}
