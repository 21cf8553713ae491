package unnamed;

/**
 * A descriptor seen as the kind of notes.
 */
public interface NoteKind
{
}
