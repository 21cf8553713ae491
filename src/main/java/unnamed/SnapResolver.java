package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the positions that a position snaps to: the nearest one, and the nearest above or below
 * it; the secondary variants use the secondary snap points. This one snaps to the event times of
 * the samplers added to it: their starts are the snap points, their ends the secondary ones. A
 * position with nothing to snap to stays where it is.
 */
public class SnapResolver
{
    private final List<Sampler> samplers = new ArrayList<>();

    public SnapResolver()
    {
    }

    public void add(final Sampler sampler)
    {
        samplers.add(sampler);
    }

    public double snapToBounds(double position)
    {
        final double floor = findFloor(position);
        final double ceiling = findCeiling(position);
        return position - floor <= ceiling - position ? floor : ceiling;
    }

    public double findCeiling(double position)
    {
        double best = Double.POSITIVE_INFINITY;
        for (final Sampler sampler : samplers)
        {
            final double time = sampler.nextEventTime(position);
            if (time > position && time < best)
                best = time;
        }
        return best == Double.POSITIVE_INFINITY ? position : best;
    }

    public double findCeilingSecondary(double position)
    {
        double best = Double.POSITIVE_INFINITY;
        for (final Sampler sampler : samplers)
        {
            final double time = sampler.eventEndTime(position);
            if (time > position && time < best)
                best = time;
        }
        return best == Double.POSITIVE_INFINITY ? position : best;
    }

    public double findFloor(double position)
    {
        double best = Double.NEGATIVE_INFINITY;
        for (final Sampler sampler : samplers)
        {
            final double time = sampler.previousEventTime(position);
            if (time < position && time > best)
                best = time;
        }
        return best == Double.NEGATIVE_INFINITY ? position : best;
    }

    public double findFloorSecondary(double position)
    {
        double best = Double.NEGATIVE_INFINITY;
        for (final Sampler sampler : samplers)
        {
            final double time = sampler.eventStartTime(position);
            if (time < position && time > best)
                best = time;
        }
        return best == Double.NEGATIVE_INFINITY ? position : best;
    }

    /** The snap point at or before the position. */
    public double snapLeft(final double position)
    {
        return findFloor(position);
    }

    /** The snap point at or after the position. */
    public double snapRight(final double position)
    {
        return findCeiling(position);
    }

    /** Alias of findCeiling: the next snap point after the position, or the position itself. */
    public double nextAfter(final double position)
    {
        return findCeiling(position);
    }

    /** Alias of findFloor: the last snap point before the position, or the position itself. */
    public double previousBefore(final double position)
    {
        return findFloor(position);
    }
}
