package unnamed;

/**
 * An input port of a signal node that takes whole numbers within a range.
 */
public class IntegerInput extends Port
{
    public static IntegerInput create (final String name, final IntegerRange range)
    {
        // These null checks run only with assertions enabled; the protected constructor checks
        // nothing.
        assert Preconditions.check (name != null && range != null);
        return new IntegerInput (name, range);
    }

    protected IntegerInput (final String name, final IntegerRange range)
    {
        super (name);
        this.range = range;
    }

    public IntegerRange getRange ()
    {
        return range;
    }

    private final IntegerRange range;
}
