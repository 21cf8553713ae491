package unnamed;

/**
 * A setting's current value.
 */
public interface CurrentValue<T>
{
    /**
     * The setting's value at the time of the call.
     */
    T getValue();
}
