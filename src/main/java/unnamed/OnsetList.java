package unnamed;

/**
 * Onset times of a sample in seconds, in ascending order.
 */
public class OnsetList
{
    private final double[] times;

    public OnsetList(double[] times)
    {
        // Cloned, so later changes to the caller's array leave the onsets unchanged.
        this.times = times.clone();
    }

    public int size()
    {
        return times.length;
    }

    public double get(int index)
    {
        return times[index];
    }
}
