package unnamed;

/**
 * The parent that items are attached to.
 */
public interface ItemParent {
}
