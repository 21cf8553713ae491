package unnamed;

/**
 * Event that a node sends to its event listeners when it changed.
 */
public class NodeEvent
{
    public NodeEvent(final EventOrigin origin)
    {
        // Checked only with assertions enabled; otherwise a null origin is kept.
        assert origin != null;
        this.origin = origin;
    }

    public EventOrigin getOrigin()
    {
        return origin;
    }

    private final EventOrigin origin;
}
