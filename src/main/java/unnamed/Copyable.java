package unnamed;

/**
 * An object that can be copied; the runtime class of a copy implements it.
 */
public interface Copyable {
    /** The object this one was copied from; an object that is no copy is its own original. */
    default Object getOriginal() {
        // An object that does not override this counts as its own original.
        return this;
    }
}
