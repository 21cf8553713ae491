package unnamed;

/**
 * The concrete colour item, created by {@link ColorItemType}.
 */
public class ColorItem extends AbstractColorItem implements Handle
{
    public ColorItem()
    {
        // setup runs in the constructor, before any caller holds the item.
        setup();
    }
}
