package unnamed;

/**
 * Where a name comes from.
 */
public enum NameType {

    /**
     * A name is either built in or unsupported; no other kind exists.
     */
    BUILTIN,
    UNSUPPORTED
}
