package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A node that controller mappings can target: it names the engine that runs its mappings, and
 * listeners are told when that engine changes.
 */
public abstract class MappingTarget extends AbstractNode
{
    Engine engine;

    public Engine getEngine()
    {
        return engine;
    }

    public void setEngine(final Engine value)
    {
        final Engine old = engine;
        // Setting the same engine again fires nothing.
        if (old == value)
            return;
        engine = value;
        // Listener sets live in a static map keyed by target, and only while a listener is
        // registered.
        final ListenerSet<ValueListener> listeners = engineListeners.get(this);
        if (listeners != null)
            listeners.fireValueChanged(this, value, old);
    }

    public void addEngineListener(final ValueListener listener)
    {
        engineListeners.computeIfAbsent(this, key -> new ListenerSet<>()).addListener(listener);
    }

    public void removeEngineListener(final ValueListener listener)
    {
        final ListenerSet<ValueListener> listeners = engineListeners.get(this);
        if (listeners != null)
        {
            listeners.removeListener(listener);
            // An emptied set is dropped, so the static map stops holding a reference to the
            // target.
            if (listeners.getListenerCount() == 0)
                engineListeners.remove(this);
        }
    }

    private static final java.util.Map<MappingTarget, ListenerSet<ValueListener>> engineListeners = new java.util.HashMap<>();
}
