package unnamed;

/**
 * A gain in decibels.
 */
public class GainParameter
{
    private double db;

    public double getDb()
    {
        return db;
    }

    /**
     * No range is enforced; any double, negative included, is kept.
     */
    public void setDb(final double db)
    {
        this.db = db;
    }

    /** Raises (or, negative, lowers) the gain by the given decibels. */
    public void adjustDb(final double delta)
    {
        db += delta;
    }
}
