package unnamed;

/**
 * Base of the items that hold child items.
 */
public interface ParentItem {
}
