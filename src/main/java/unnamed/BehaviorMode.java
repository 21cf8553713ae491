package unnamed;

/**
 * How a parameter behaves when it is played.
 */
public enum BehaviorMode
{
    /**
     * The only constant, so every parameter's mode is NORMAL.
     */
    NORMAL
}
