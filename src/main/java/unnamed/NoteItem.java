package unnamed;

/**
 * An item in a note filter's item list.
 */
public interface NoteItem extends ItemRef
{
}
