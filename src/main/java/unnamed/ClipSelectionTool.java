package unnamed;

/**
 * Selects clips.
 */
public class ClipSelectionTool extends NamedSelector
{
    private static final ClipSelectionTool INSTANCE = new ClipSelectionTool();

    public static ClipSelectionTool getInstance()
    {
        return INSTANCE;
    }

    protected ClipSelectionTool()
    {
        // Protected so subclasses can exist; getInstance returns the shared one.
        super("clip_selection");
    }
}
