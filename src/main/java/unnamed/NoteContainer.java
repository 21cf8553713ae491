package unnamed;

/**
 * What holds the notes an item renderer paints.
 */
public interface NoteContainer
{
}
