package unnamed;

/**
 * What an action does to a boolean value.
 */
public enum BooleanAction
{
    SET_TO_FALSE,
    SET_TO_TRUE,
    /**
     * Flips the current value instead of setting a fixed one.
     */
    TOGGLE
}
