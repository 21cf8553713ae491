package unnamed;

/**
 * A node that can be copied as an item of the model.
 */
public abstract class AbstractItem extends BaseObject6
{
    protected AbstractItem()
    {
    }

    public AbstractItem copyItem()
    {
        return (AbstractItem) copyNode();
    }
}
