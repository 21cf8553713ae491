package unnamed;

/**
 * The tool that edits the key signatures.
 */
public class KeyEditTool extends EditorTool
{
    /**
     * One shared instance; the constructor stays protected for subclasses.
     */
    private static final KeyEditTool INSTANCE = new KeyEditTool();

    public static KeyEditTool getInstance()
    {
        return INSTANCE;
    }

    protected KeyEditTool()
    {
        super("key_edit");
    }
}
