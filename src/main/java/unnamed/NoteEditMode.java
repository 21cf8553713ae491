package unnamed;

/**
 * Which notes a clip's note editor shows: those of all clips, or those of the clip alone.
 */
public enum NoteEditMode
{
    ALL_NOTES,
    CLIP_NOTES
}
