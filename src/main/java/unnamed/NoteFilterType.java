package unnamed;

/**
 * Which notes a note filter lets through.
 */
public enum NoteFilterType
{
    /**
     * The only constant, so every note filter type lets all notes through.
     */
    ALL_NOTES
}
