package unnamed;

/**
 * The source of a selection that a binder makes a component for.
 */
public interface SelectionDataSource
{
}
