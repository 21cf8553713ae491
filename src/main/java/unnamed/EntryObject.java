package unnamed;

/**
 * A node copy as an entry.
 */
public interface EntryObject
{
}
