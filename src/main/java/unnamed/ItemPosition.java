package unnamed;

import com.drarovan.ramona.core.DocumentNode;

/**
 * A cursor position on an item.
 */
public class ItemPosition implements TimePosition
{
    private final DocumentNode item;

    public ItemPosition(final DocumentNode item)
    {
        // A position always needs an item; null is rejected when assertions run.
        assert Checks.checkArgument(item != null);
        this.item = item;
    }

    public DocumentNode getItem()
    {
        return item;
    }
}
