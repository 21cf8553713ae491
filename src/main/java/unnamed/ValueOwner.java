package unnamed;

/**
 * A node that owns a value; the values held for it are recorded under its context.
 */
public interface ValueOwner
{
    /** The key under which values held for this owner are recorded. */
    Context2 getContext();
}
