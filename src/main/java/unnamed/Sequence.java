package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The events of one sequence of a painter's content, each a start and end time, kept in the order
 * of their starts.
 */
public class Sequence
{
    private final List<double[]> events = new ArrayList<>();

    /** Adds an event from start to end. */
    public void add(final double start, final double end)
    {
        assert Checks.checkArgument(end >= start);
        int index = 0;
        while (index < events.size() && events.get(index)[0] <= start)
            index++;
        events.add(index, new double[] {start, end});
    }

    public int size()
    {
        return events.size();
    }

    public double getStart(final int index)
    {
        return events.get(index)[0];
    }

    public double getEnd(final int index)
    {
        return events.get(index)[1];
    }
}
