package unnamed;

/**
 * How a parameter plays.
 */
public enum PlayMode
{
    /**
     * This is the only constant, so a switch on it needs no other case.
     */
    NORMAL
}
