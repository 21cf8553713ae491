package unnamed;

/**
 * The tool that edits the fades of audio clips.
 */
public class FadeEditTool extends EditorTool
{
    /**
     * Created when the class loads, and getInstance always returns this one.
     */
    private static final FadeEditTool INSTANCE = new FadeEditTool();

    public static FadeEditTool getInstance()
    {
        return INSTANCE;
    }

    protected FadeEditTool()
    {
        super("fade_edit");
    }
}
