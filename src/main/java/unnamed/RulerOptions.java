package unnamed;

/**
 * How a ruler is drawn: whether it shows bar numbers and how far apart its ticks are at least.
 */
public class RulerOptions
{
    public static RulerOptions defaults()
    {
        // Defaults are bar numbers shown and ticks at least 8 apart.
        return new RulerOptions(true, 8);
    }

    public RulerOptions(final boolean showNumbers, final int minTickSpacing)
    {
        // The spacing must be positive; zero or less is refused only when assertions are enabled.
        assert Preconditions.check(minTickSpacing > 0);
        this.showNumbers = showNumbers;
        this.minTickSpacing = minTickSpacing;
    }

    public boolean isShowNumbers()
    {
        return showNumbers;
    }

    public int getMinTickSpacing()
    {
        return minTickSpacing;
    }

    private final boolean showNumbers;
    private final int minTickSpacing;
}
