package unnamed;

/**
 * Event that a node with parameters sends to its event listeners.
 */
public class ParamEvent
{
    public ParamEvent(final ParamHost source)
    {
        // Checked only when assertions are enabled; otherwise a null source is kept.
        assert source != null;
        this.source = source;
    }

    public ParamHost getSource()
    {
        return source;
    }

    private final ParamHost source;
}
