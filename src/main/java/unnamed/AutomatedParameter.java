package unnamed;

/**
 * A parameter of a track that has automation, with the lane its automation lies on.
 */
public class AutomatedParameter
{
    /**
     * Final, so a different lane needs a new AutomatedParameter.
     */
    private final AutomationLane automationLane;

    public AutomatedParameter(final AutomationLane automationLane)
    {
        this.automationLane = automationLane;
    }

    /** The lane of the parameter's automation, or null when it has none yet. */
    public AutomationLane getAutomationLane()
    {
        return automationLane;
    }
}
