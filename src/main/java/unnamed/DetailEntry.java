package unnamed;

/**
 * The entry that a selection's details keep for one owner of selected items.
 */
public interface DetailEntry
{
    /** The owner the entry is kept for. */
    Object getOwner();
}
