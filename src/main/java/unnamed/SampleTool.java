package unnamed;

/**
 * The tool that edits the samples of audio.
 */
public class SampleTool extends EditorTool
{
    /**
     * The one shared tool; the constructor stays protected so subclasses remain possible.
     */
    private static final SampleTool INSTANCE = new SampleTool();

    public static SampleTool getInstance()
    {
        return INSTANCE;
    }

    protected SampleTool()
    {
        super("sample");
    }
}
