package unnamed;

/**
 * What a parameter does with playback when it is triggered.
 */
public enum PlaybackAction
{
    /**
     * Triggering either stops or starts playback. No toggle value exists.
     */
    STOP,
    PLAY
}
