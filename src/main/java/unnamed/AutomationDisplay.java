package unnamed;

/**
 * How a document displays its automation.
 */
public class AutomationDisplay
{
    /**
     * Made with the display; the getter always returns this same object.
     */
    private final AutomationVisibility visibility = new AutomationVisibility();

    public AutomationVisibility getVisibility()
    {
        return visibility;
    }
}
