package unnamed;

/**
 * An element that is linked to others; the level of the node chain
 * between ElementObject and the items below it.
 */
public abstract class LinkedItem extends ElementObject
{
    protected LinkedItem()
    {
    }

    /**
     * The descriptor of the node's kind, as a linked item type.
     */
    public LinkedItemType getLinkedItemType()
    {
        // Throws ClassCastException if the parameter source is not a LinkedItemType.
        return (LinkedItemType) getParameterSource();
    }

    public LinkedItem copyLinkedItem()
    {
        return (LinkedItem) copyNode();
    }
}
