package unnamed;

/**
 * An item that a filter is asked about.
 */
public interface FilterItem
{
}
