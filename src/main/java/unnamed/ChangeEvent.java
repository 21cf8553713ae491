package unnamed;

/**
 * The event sent when a property of a node changes.
 */
public class ChangeEvent extends com.drarovan.ramona.core.Event
{
    public ChangeEvent(final Object owner, final Object key)
    {
        // owner is the node that changed; key identifies the changed property.
        super(owner, key);
    }
}
