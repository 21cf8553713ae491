package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The source of a level meter: the level it shows, from 0 to 1, and its peak since the last reset.
 */
public class MeterSource extends AbstractNode implements MeterLinkable
{
    public double getLevel()
    {
        return level;
    }

    /** Shows the level; a level above the peak becomes the peak. */
    public void setLevel(final double level)
    {
        // The level must lie from 0 to 1; this is checked only when assertions are enabled.
        assert Preconditions.check(level >= 0 && level <= 1);
        this.level = level;
        // The peak only rises until resetPeak.
        peak = Math.max(peak, level);
    }

    public double getPeak()
    {
        return peak;
    }

    public void resetPeak()
    {
        // The peak restarts at the current level, not at 0: level 0.4 and peak 0.9 give peak 0.4.
        peak = level;
    }

    private double level;
    private double peak;
}
