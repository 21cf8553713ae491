package unnamed;

/**
 * How a parameter's automation is written or read: not at all, as absolute values, or added to or
 * multiplied with the value.
 */
public enum AutomationMode
{
    NEVER,
    /**
     * AutomationLane's no-argument constructor uses ABSOLUTE.
     */
    ABSOLUTE,
    ADDITIVE,
    MULTIPLICATIVE
}
