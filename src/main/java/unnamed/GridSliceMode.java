package unnamed;

/**
 * Slices a clip on a grid of equal note lengths.
 */
public class GridSliceMode extends SliceMode
{
    private final double spacing;

    public GridSliceMode(final double spacing)
    {
        // Spacing must be above zero; checked only when assertions are enabled.
        assert Checks.checkArgument(spacing > 0.0);
        this.spacing = spacing;
    }

    /** The length of one slice, in beats. */
    public double getSpacing()
    {
        return spacing;
    }
}
