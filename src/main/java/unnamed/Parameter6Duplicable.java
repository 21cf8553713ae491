package unnamed;

/**
 * A device parameter with enabled, velocity, level, muted and name state: the concrete class of
 * {@link AbstractParameter6}.
 */
public class Parameter6Duplicable extends AbstractParameter6 implements Duplicable
{
    public Parameter6Duplicable()
    {
    }

    /** The fields start at their defaults; nothing more to set up. */
    @Override
    protected void onInitialize()
    {
    }

    /** Puts enabled, velocity, level and muted back to the values a new parameter starts with. */
    @Override
    protected void onReset()
    {
        requestEnabled(true);
        // The starting velocity is 128 and the level is 0. Keep them equal to a new parameter's
        // values, or a reset would differ from a fresh one.
        requestVelocity(128);
        requestLevel(0);
        requestMuted(false);
    }
}
