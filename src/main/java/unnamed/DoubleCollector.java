package unnamed;

/**
 * Gathers double values, such as grid points, in the order they are added.
 */
public interface DoubleCollector
{
    void add(double value);

    /**
     * Values come back in the order they were added.
     */
    double[] toArray();
}
