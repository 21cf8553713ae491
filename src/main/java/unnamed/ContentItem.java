package unnamed;

/**
 * An item of a clip's content that spans a range and may carry automation.
 */
public interface ContentItem
{
    /**
     * Both ends are set in one call.
     */
    void setRange(double start, double end);

    /** The automation of the item, or null when it has none. */
    AutomationTarget getAutomationTarget();
}
