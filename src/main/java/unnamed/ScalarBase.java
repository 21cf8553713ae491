package unnamed;

/**
 * Base of the scalar nodes: a double minimum and a boolean flag, which is the value the node holds.
 */
public abstract class ScalarBase extends BaseNode2 implements Interpolatable
{
    protected double minimum;
    protected boolean value;

    protected ScalarBase()
    {
    }

    @Override
    public double getMinimum()
    {
        return minimum;
    }

    protected void setMinimum(final double minimum)
    {
        this.minimum = minimum;
    }

    /** Moves the minimum of a finished node. */
    protected void updateMinimum(final double minimum)
    {
        // Access is checked only with assertions enabled; setMinimum itself checks nothing.
        assert ScalarChecks.check(isAccessAllowed());
        setMinimum(minimum);
    }

    public boolean getValue()
    {
        return value;
    }

    public void setValue(final boolean value)
    {
        // This goes through setFlag, so a subclass override of setFlag applies here.
        setFlag(value);
    }

    /** Sets the flag while the node is set up. */
    protected final void initFlag(final boolean flag)
    {
        // Final, so set-up always routes through setFlag.
        setFlag(flag);
    }

    protected void setFlag(final boolean flag)
    {
        this.value = flag;
    }

    /** Sets the flag of a node that may be used here. */
    protected void setFlagChecked(final boolean flag)
    {
        assert ScalarChecks.check(isAccessAllowed());
        // This writes the field directly and bypasses any setFlag override.
        this.value = flag;
    }

    /** Applies the defaults that follow from the flag; the base has none. */
    protected void initFlagDefaults()
    {
    }

    /** Applies the defaults that follow from a checked flag change; the base has none. */
    protected void initFlagDefaults2()
    {
    }

    protected abstract void setScalar(double value, NodeRef ref);

    /** A deep copy of the node. */
    public ScalarValue copyAsScalar()
    {
        // Throws ClassCastException if copyNode returns something other than a ScalarValue.
        return (ScalarValue) copyNode();
    }
}
