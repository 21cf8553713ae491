package unnamed;

/**
 * A change of a value, with the new and the old value.
 */
public interface ValueChange
{
    Object getNewValue();

    /**
     * This is the value before the change; getNewValue gives the one after.
     */
    Object getOldValue();
}
