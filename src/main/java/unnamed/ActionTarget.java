package unnamed;

/**
 * The view an action works in: it can scroll an item into sight.
 */
public interface ActionTarget
{
    /**
     * Takes any object; which items a view can show is up to the implementation.
     */
    void makeItemVisible(Object item);
}
