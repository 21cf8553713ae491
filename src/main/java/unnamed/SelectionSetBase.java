package unnamed;

/**
 * Marks a set of selected items.
 */
public interface SelectionSetBase
{
}
