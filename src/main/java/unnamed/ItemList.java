package unnamed;

/**
 * A list of items whose changes are reported to child change listeners.
 */
public interface ItemList {
}
