package unnamed;

/**
 * When a step plays its note.
 */
public enum PlayMode2
{
    /**
     * This is the only constant, so steps always play their note.
     */
    ALWAYS_PLAY
}
