package unnamed;

/**
 * The commands that a clip's automation answers.
 */
public enum AutomationCommands
{
    /**
     * These are the only commands a clip's automation answers.
     */
    EVENTS,
    TIME,
    REMOVE
}
