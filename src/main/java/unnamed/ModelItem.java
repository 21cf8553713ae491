package unnamed;

/**
 * A model object as the item level knows it.
 */
public interface ModelItem
{
    /** The named object that the item stands for. */
    Named getObject();
}
