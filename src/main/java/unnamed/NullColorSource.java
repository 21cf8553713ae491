package unnamed;

/**
 * The colour source of something that has no colour: the default colour, which never changes.
 */
public final class NullColorSource implements ColorSource
{
    public static final NullColorSource INSTANCE = new NullColorSource();

    private NullColorSource()
    {
    }

    @Override
    public Color getValue()
    {
        // Always Color.DEFAULT, so no value change ever happens.
        return Color.DEFAULT;
    }

    /** The value never changes, so the listener is never called and need not be kept. */
    @Override
    public void addValueListener(final ValueListener listener)
    {
    }

    /**
     * No listener was kept, so there is nothing to remove.
     */
    @Override
    public void removeValueListener(final ValueListener listener)
    {
    }
}
