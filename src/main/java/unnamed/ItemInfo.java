package unnamed;

/**
 * Information about an item that can be dropped, added or observed.
 */
public interface ItemInfo extends Observable7 {
}
