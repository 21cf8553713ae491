package unnamed;

/**
 * Told when the selection of an editor or track container changes.
 */
public interface SelectionListener
{
    /**
     * The event is untyped; the listener must check its type.
     */
    void selectionChanged(Object event);
}
