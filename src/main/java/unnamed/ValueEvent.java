package unnamed;

/**
 * An event that a node sends to its event listeners: the node that sends it and its source.
 */
public class ValueEvent
{
    public ValueEvent(final EventEmitter emitter, final Object source)
    {
        // Both arguments are stored as given, without null checks.
        this.emitter = emitter;
        this.source = source;
    }

    public EventEmitter getEmitter()
    {
        return emitter;
    }

    public Object getSource()
    {
        return source;
    }

    private final EventEmitter emitter;
    private final Object source;
}
