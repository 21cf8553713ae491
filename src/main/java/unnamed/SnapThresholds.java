package unnamed;

import java.util.function.Function;

/**
 * How far from a snap point a time still snaps to it, as a function of the time.
 */
public final class SnapThresholds
{
    /**
     * This is the identity function, so the threshold equals the time passed in. For example, 2.5
     * gives 2.5.
     */
    private static final Function<Double, Double> DEFAULT = Function.identity();

    private SnapThresholds()
    {
    }

    /** The default thresholds, which take times as they are. */
    public static Function getDefault()
    {
        return DEFAULT;
    }
}
