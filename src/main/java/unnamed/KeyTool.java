package unnamed;

/**
 * The tool that plays the notes of the keyboard.
 */
public class KeyTool extends EditorTool
{
    /**
     * One shared instance; the constructor stays protected for subclasses.
     */
    private static final KeyTool INSTANCE = new KeyTool();

    public static KeyTool getInstance()
    {
        return INSTANCE;
    }

    protected KeyTool()
    {
        super("key");
    }
}
