package unnamed;

/**
 * A named track parameter with int, double, base and raw values: the concrete class of
 * {@link AbstractParameter42}; its track is the node that holds it.
 */
public class Parameter42 extends AbstractParameter42
{
    public Parameter42()
    {
    }

    @Override
    public ParameterContext2 getContext()
    {
        // Every instance shares the one default context.
        return ParameterContext2.DEFAULT;
    }

    @Override
    public ParameterTrack getTrack()
    {
        // The cast throws when the holding node is not a ParameterTrack; a null parent gives null.
        return (ParameterTrack) getParent();
    }

    /** Enabling needs nothing beyond what the base does. */
    @Override
    protected void onEnable()
    {
    }

    /** Disabling needs nothing beyond what the base does. */
    @Override
    protected void onDisable()
    {
    }
}
