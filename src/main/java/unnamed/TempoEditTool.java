package unnamed;

/**
 * The tool that edits the tempo track.
 */
public class TempoEditTool extends EditorTool
{
    /**
     * The one shared tool; getInstance always returns this object.
     */
    private static final TempoEditTool INSTANCE = new TempoEditTool();

    public static TempoEditTool getInstance()
    {
        return INSTANCE;
    }

    protected TempoEditTool()
    {
        super("tempo_edit");
    }
}
