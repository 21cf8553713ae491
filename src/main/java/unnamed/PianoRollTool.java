package unnamed;

/**
 * The tool that draws notes in the piano roll.
 */
public class PianoRollTool extends EditorTool
{
    /**
     * One shared tool; getInstance always returns this same object.
     */
    private static final PianoRollTool INSTANCE = new PianoRollTool();

    public static PianoRollTool getInstance()
    {
        return INSTANCE;
    }

    protected PianoRollTool()
    {
        super("piano_roll");
    }
}
