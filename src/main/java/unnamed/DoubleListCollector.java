package unnamed;

import java.util.Arrays;

/**
 * A DoubleCollector backed by a growing array.
 */
public class DoubleListCollector implements DoubleCollector
{
    private double[] values = new double[8];
    private int size;

    @Override
    public void add(final double value)
    {
        // Doubles the capacity when full: 8, then 16, 32 and so on.
        if (size == values.length)
            values = Arrays.copyOf(values, size * 2);
        values[size++] = value;
    }

    @Override
    public double[] toArray()
    {
        // A trimmed copy, so later adds leave it unchanged.
        return Arrays.copyOf(values, size);
    }
}
