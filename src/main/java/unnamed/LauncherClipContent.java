package unnamed;

/**
 * The content of a launcher clip: the note it plays.
 */
public class LauncherClipContent
{
    /**
     * Not final: setNote replaces the note, and null is not rejected here.
     */
    private ParameterScale note;

    public LauncherClipContent(final ParameterScale note)
    {
        this.note = note;
    }

    public ParameterScale getNote()
    {
        return note;
    }

    public void setNote(final ParameterScale note)
    {
        this.note = note;
    }
}
