package com.drarovan.samplefile;

import java.util.Arrays;

/**
 * The breakpoints of a piecewise linear mapping of sample positions, as a sample file stores them:
 * points kept in ascending order of position, whatever order they are added in, from an origin.
 */
public class BreakpointList
{
    /** How far a value may stray from the line through the breakpoints before a new one is needed. */
    public static final double DEFAULT_TOLERANCE = 1.0E-6;

    /** A list with room for the given number of points; it grows when more are added. */
    public BreakpointList(final int capacity)
    {
        assert capacity >= 0;
        // At least one slot, so that doubling in addPoint never leaves a zero-length array:
        // capacity 0 gets length 1.
        positions = new double[Math.max(capacity, 1)];
        values = new double[Math.max(capacity, 1)];
    }

    public double getOrigin()
    {
        return origin;
    }

    public void setOrigin(final double origin)
    {
        this.origin = origin;
    }

    public double getTolerance()
    {
        return tolerance;
    }

    public void setTolerance(final double tolerance)
    {
        this.tolerance = tolerance;
    }

    /**
     * Adds a breakpoint in order of position; a point at the position of an existing one replaces
     * its value. A position or value that is not a finite number is refused.
     */
    public void addPoint(final double position, final double value) throws BreakpointException
    {
        if (!Double.isFinite(position) || !Double.isFinite(value))
            throw new BreakpointException("Breakpoint " + position + ", " + value + " is not finite");
        // Searches only the first count slots, which are kept ascending; the slots after them are
        // spare.
        int index = Arrays.binarySearch(positions, 0, count, position);
        if (index >= 0)
        {
            values[index] = value;
            return;
        }
        // A miss returns -(insertion point) - 1; for example, -3 means insert at index 2.
        index = -index - 1;
        if (count == positions.length)
        {
            // Doubles the room when full: 4 points fill 4 slots and grow to 8.
            positions = Arrays.copyOf(positions, count * 2);
            values = Arrays.copyOf(values, count * 2);
        }
        // Shifts the tail right by one before the insert, so positions stay ascending and values
        // stay paired with them.
        System.arraycopy(positions, index, positions, index + 1, count - index);
        System.arraycopy(values, index, values, index + 1, count - index);
        positions[index] = position;
        values[index] = value;
        count++;
    }

    public int size()
    {
        return count;
    }

    public double getPosition(final int index)
    {
        assert index >= 0 && index < count;
        return positions[index];
    }

    public double getValue(final int index)
    {
        assert index >= 0 && index < count;
        return values[index];
    }

    private double[] positions;
    private double[] values;
    private int count;
    private double origin;
    private double tolerance = DEFAULT_TOLERANCE;
}
