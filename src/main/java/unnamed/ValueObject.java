package unnamed;

/**
 * A value that a value holder keeps.
 */
public interface ValueObject extends ValueLike
{
    /** The owner that holds this value. */
    TrackerHolder getOwner();
}
