package unnamed;

/**
 * Selects the automation of clips.
 */
public class ClipAutomationSelection extends NamedSelector
{
    /**
     * The one shared selector; the protected constructor still lets subclasses make more.
     */
    private static final ClipAutomationSelection INSTANCE = new ClipAutomationSelection();

    public static ClipAutomationSelection getInstance()
    {
        return INSTANCE;
    }

    protected ClipAutomationSelection()
    {
        super("clip_automation_selection");
    }
}
