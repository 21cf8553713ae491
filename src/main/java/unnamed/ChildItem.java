package unnamed;

/**
 * An item held in a child list of its owner; it is built from the item's resolved configuration.
 */
public interface ChildItem extends ItemConfig
{
    /** The list or node that holds the item, or null. */
    Object getParent();

    /**
     * The change context is passed along with the new parent.
     */
    void setParent(ChangeContext field, com.drarovan.ramona.core.AbstractNode parent);
}
