package unnamed;

/**
 * How a parameter's automation is written or read: not at all, or as absolute values.
 */
public enum AutomationMode
{
    NEVER,
    ABSOLUTE
}
