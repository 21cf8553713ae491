package unnamed;

/**
 * Handles a change of a selection (a {@link SelectionChange}).
 */
@FunctionalInterface
public interface SelectionChangedHandler
{
    /**
     * The change arrives as an Object; cast it to SelectionChange before use.
     */
    void selectionChanged(Object change);
}
