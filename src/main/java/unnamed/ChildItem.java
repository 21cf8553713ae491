package unnamed;

/**
 * An item held in a child list of its owner; it is built from the item's resolved configuration.
 */
public interface ChildItem extends ItemConfig
{
}
