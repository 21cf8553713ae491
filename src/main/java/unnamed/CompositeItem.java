package unnamed;

/**
 * A linked item made of other items; the level of the node chain
 * between LinkedItem and the items below it.
 */
public abstract class CompositeItem extends LinkedItem
{
    protected CompositeItem()
    {
    }

    /**
     * The descriptor of the node's kind, as a composite item type.
     */
    public CompositeItemType getCompositeItemType()
    {
        // Throws ClassCastException if the node's descriptor is not a CompositeItemType.
        return (CompositeItemType) getParameterSource();
    }

    public CompositeItem copyCompositeItem()
    {
        // The copy is cast back, so copyNode must return a CompositeItem.
        return (CompositeItem) copyNode();
    }
}
