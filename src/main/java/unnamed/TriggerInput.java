package unnamed;

/**
 * An input port of a signal node that receives trigger events.
 */
public class TriggerInput extends Port
{
    public static TriggerInput create (final String name)
    {
        // The name must not be null; this is checked only when assertions are enabled.
        assert Preconditions.check (name != null);
        return new TriggerInput (name);
    }

    protected TriggerInput (final String name)
    {
        super (name);
    }
}
