package unnamed;

/**
 * A parent that numbers the items attached to it.
 */
public interface IndexedParent {

    /**
     * The shown code sets no range for the index.
     */
    void setIndex(int index);
}
