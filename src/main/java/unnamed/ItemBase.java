package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Base of the items that are set up, completed and then attached to a parent at a cursor
 * position.
 */
public abstract class ItemBase extends CompositeItem
{
    private boolean setUp;
    private boolean completed;
    private ItemParent itemParent;
    /**
     * -1 until attach gives a cursor position.
     */
    private int cursor = -1;

    protected ItemBase()
    {
    }

    /**
     * The descriptor of the node's kind, as an item base type.
     */
    public ItemBaseType getItemBaseType()
    {
        return (ItemBaseType) getParameterSource();
    }

    public ItemBase copyItemBase()
    {
        return (ItemBase) copyNode();
    }

    protected void setUp()
    {
        // Both this and postInit must run; either one alone leaves the item not well formed.
        setUp = true;
    }

    protected void postInit()
    {
        completed = true;
    }

    /** An item is well formed once it was set up and completed. */
    public boolean isWellFormed()
    {
        return setUp && completed;
    }

    public void attach(final ItemParent parent, final int cursor)
    {
        // A later attach replaces the parent and the cursor.
        this.itemParent = parent;
        this.cursor = cursor;
    }

    public ItemParent getItemParent()
    {
        return itemParent;
    }

    public int getCursor()
    {
        return cursor;
    }
}
