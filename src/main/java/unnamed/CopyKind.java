package unnamed;

/**
 * How an item is copied.
 */
public enum CopyKind {

    /**
     * DEFAULT is the only copy kind.
     */
    DEFAULT
}
