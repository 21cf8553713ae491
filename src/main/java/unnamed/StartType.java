package unnamed;

/**
 * How a clip starts when it is launched: from its start, synced to the playing clips, or
 * continuing from where the clip it replaces stopped.
 */
public enum StartType
{
    /**
     * The default for new clip slots, as DEFAULT names it.
     */
    FROM_START,
    SYNCED,
    CONTINUE_OR_FROM_START,
    CONTINUE_OR_SYNCED;

    /** The start type of a new clip slot. */
    public static final StartType DEFAULT = FROM_START;
}
