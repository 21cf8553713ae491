package unnamed;

/**
 * A node copy as an entry of a list.
 */
public interface ListObject
{
}
