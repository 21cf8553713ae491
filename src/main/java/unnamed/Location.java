package unnamed;

/**
 * Where an {@link ObservableParameter7} node sits.
 */
public enum Location
{
    /**
     * The only constant, so every node's location is this value.
     */
    LOCATION
}
