package unnamed;

/**
 * Implemented by objects that have a name.
 */
public interface Named {

    /**
     * The name of this object; nothing more is required of implementers.
     */
    String getName();
}
