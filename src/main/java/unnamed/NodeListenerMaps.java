package unnamed;

import java.util.Map;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The listener sets that nodes keep outside themselves, one map per property from each node to
 * its set; a node's entry exists while it has listeners.
 */
public final class NodeListenerMaps
{
    private NodeListenerMaps()
    {
    }

    public static <K extends AbstractNode> void add(final Map<K, ListenerSet> map, final K node, final ValueListener listener)
    {
        assert listener != null;
        // These checks run only with assertions enabled.
        assert node.isAccessible() && !node.isDisposed();
        synchronized (map)
        {
            // The set is created with the node's first listener.
            map.computeIfAbsent(node, key -> new ListenerSet()).addListener(listener);
        }
    }

    public static <K> void remove(final Map<K, ListenerSet> map, final K node, final ValueListener listener)
    {
        synchronized (map)
        {
            final ListenerSet listeners = map.get(node);
            if (listeners != null)
            {
                listeners.removeListener(listener);
                if (listeners.getListenerCount() == 0)
                {
                    // The entry is dropped at zero, so a node has one only while it has listeners.
                    // Removing from a node with no entry does nothing.
                    map.remove(node);
                }
            }
        }
    }

    /** Tells the node's listeners in the map of a change of the referenced value. */
    public static <K> void fire(final Map<K, ListenerSet> map, final K node, final Object ref, final Object newValue, final Object oldValue)
    {
        final ListenerSet listeners;
        synchronized (map)
        {
            listeners = map.get(node);
        }
        if (listeners != null)
        {
            // Fired outside the lock, so running listeners doesn't hold up other threads adding or
            // removing on the map.
            listeners.fireValueChanged(ref, newValue, oldValue);
        }
    }
}
