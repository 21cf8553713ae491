package unnamed;

/**
 * The tool that draws automation.
 */
public class AutomationTool extends EditorTool
{
    /**
     * The one tool that getInstance returns, made when the class loads.
     */
    private static final AutomationTool INSTANCE = new AutomationTool();

    public static AutomationTool getInstance()
    {
        return INSTANCE;
    }

    protected AutomationTool()
    {
        super("automation");
    }
}
