package unnamed;

/**
 * How a parameter scale is bound: the range it takes its values from, the binding it derives
 * from, and the binding it delegates to.
 */
public class ParamBinding
{
    private final ParamRange range;
    private final ParamBinding parent;
    private final ParamBinding delegate;

    /**
     * No argument is checked, so any of the three may be null.
     */
    public ParamBinding(final ParamRange range, final ParamBinding parent, final ParamBinding delegate)
    {
        this.range = range;
        this.parent = parent;
        this.delegate = delegate;
    }

    /** The binding this one derives from, or null. */
    public ParamBinding getParent()
    {
        return parent;
    }

    /** The binding this one hands its values to, or null. */
    public ParamBinding getDelegate()
    {
        return delegate;
    }

    /** The range of the binding. */
    public ParamRange getRange()
    {
        return range;
    }

    /** The range that scales the binding's values: its range. */
    public ParamRange getScale()
    {
        // Returns the same range as getRange; the parent and delegate are not consulted.
        return getRange();
    }
}
