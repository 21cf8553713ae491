package unnamed;

/**
 * The commands of a clip selection editor.
 */
public final class ClipCommands
{
    /**
     * The action that stands for the clips command.
     */
    public static final Action CLIPS = new Action("clips");

    /**
     * No instances: the class only holds constants.
     */
    private ClipCommands()
    {
    }
}
