package unnamed;

/**
 * An on/off input port of a signal node.
 */
public class BooleanInput extends Port
{
    public static BooleanInput create (final String name)
    {
        // A null name fails only with assertions enabled; otherwise it reaches Port.
        assert Preconditions.check (name != null);
        return new BooleanInput (name);
    }

    protected BooleanInput (final String name)
    {
        super (name);
    }
}
