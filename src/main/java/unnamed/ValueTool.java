package unnamed;

/**
 * The tool that edits the values of events.
 */
public class ValueTool extends EditorTool
{
    /**
     * Created eagerly when the class loads; getInstance always returns this one.
     */
    private static final ValueTool INSTANCE = new ValueTool();

    public static ValueTool getInstance()
    {
        return INSTANCE;
    }

    protected ValueTool()
    {
        super("value");
    }
}
