package unnamed;

/**
 * A note as an edit refers to it, with the clip it lies in.
 */
public interface NoteRef
{
    /** The clip the note lies in, or null. */
    Owner getOwnerOfNote();
}
