package unnamed;

/**
 * Selects the notes of tracks.
 */
public class TrackNoteSelection extends NamedSelector
{
    /**
     * The one shared instance; the constructor stays protected so subclasses can still be made.
     */
    private static final TrackNoteSelection INSTANCE = new TrackNoteSelection();

    public static TrackNoteSelection getInstance()
    {
        return INSTANCE;
    }

    protected TrackNoteSelection()
    {
        super("track_note_selection");
    }
}
