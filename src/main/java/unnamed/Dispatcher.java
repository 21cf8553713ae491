package unnamed;

/**
 * Receives the items an action has changed, to pass on their changes.
 */
public interface Dispatcher
{
    /** Takes the item; with content, the change reached the item's content too. */
    void add(Object item, boolean content);
}
