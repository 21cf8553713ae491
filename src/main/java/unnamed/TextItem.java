package unnamed;

/**
 * An item that holds a text under a key.
 */
public interface TextItem {
}
