package unnamed;

/**
 * The listeners of one value of one object, under the name some model bases give
 * {@link ListenerSet}.
 */
public class ValueListenerList extends ListenerSet<ValueListener>
{
    /**
     * Adds nothing to ListenerSet; it only fixes the listener type to ValueListener.
     */
    public ValueListenerList()
    {
    }
}
