package unnamed;

/**
 * The tool that edits the warp markers of a clip in its editor.
 */
public class WarpEditTool extends EditorTool
{
    /**
     * The one shared tool, under the name "warp_edit".
     */
    private static final WarpEditTool INSTANCE = new WarpEditTool();

    public static WarpEditTool getInstance()
    {
        return INSTANCE;
    }

    protected WarpEditTool()
    {
        super("warp_edit");
    }
}
