package unnamed;

/**
 * Which note lanes a note editor shows: all notes, or only the notes used or named.
 */
public enum NoteFilter
{
    /**
     * USED_AND_NAMED_NOTES leaves out lanes for notes neither used nor named.
     */
    ALL_NOTES, USED_AND_NAMED_NOTES
}
