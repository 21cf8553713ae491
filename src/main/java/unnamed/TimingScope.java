package unnamed;

/**
 * Times a named piece of work and logs how long it took.
 */
public final class TimingScope
{
    public static TimingScope start (String name)
    {
        return new TimingScope (name, System.nanoTime ());
    }

    private TimingScope (String name, long startNanos)
    {
        this.name = name;
        this.startNanos = startNanos;
    }

    /** Returns the elapsed time in milliseconds. */
    public double end ()
    {
        // Each call measures from the same start, so end may be called more than once; 2,500,000
        // ns gives 2.5.
        final double millis = (System.nanoTime () - startNanos) / 1e6;
        log.debug (name + " took " + millis + " ms");
        return millis;
    }

    private static final Log log = Log.get ("timing");

    private final String name;
    private final long startNanos;
}
