package unnamed;

/**
 * Marks a selection of a kind of item.
 */
public interface SelectionMarkerBase
{
}
