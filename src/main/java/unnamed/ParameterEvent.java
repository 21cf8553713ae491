package unnamed;

/**
 * Tells that a parameter changed.
 */
public class ParameterEvent
{
    public ParameterEvent(final EventSource source)
    {
        // The source is stored as given; null is not rejected.
        this.source = source;
    }

    public EventSource getSource()
    {
        return source;
    }

    private final EventSource source;
}
