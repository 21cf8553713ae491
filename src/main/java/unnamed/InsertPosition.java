package unnamed;

/**
 * Where, relative to an item, something is inserted.
 */
public interface InsertPosition
{
}
