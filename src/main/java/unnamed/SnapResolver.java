package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToDoubleFunction;

/**
 * Finds the positions that a position snaps to: the nearest one, and the nearest above or below
 * it; the secondary variants use the secondary snap points. This one snaps to the event times of
 * the samplers added to it: their starts are the snap points, their ends the secondary ones. A
 * position with nothing to snap to stays where it is.
 */
public class SnapResolver
{
    /**
     * The order in which samplers are added does not matter, because each search takes the extreme
     * over all of them.
     */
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
        // Floor and ceiling equal the position only when there is no snap point on that side,
        // since both searches are strict.
        final double floor = findFloor(position);
        final double ceiling = findCeiling(position);
        // With no point below, this takes the ceiling, which is the position itself when there is
        // none above either.
        if (floor == position)
            return ceiling;
        if (ceiling == position)
            return floor;
        // Ties go to the floor. For example, with points 2 and 6, position 4 gives 2 and position
        // 5 gives 6.
        return position - floor <= ceiling - position ? floor : ceiling;
    }

    public double findCeiling(final double position)
    {
        // Each sampler is asked for its next event time from this position, and the smallest time
        // strictly after the position wins.
        return nearestAfter(position, sampler -> sampler.nextEventTime(position));
    }

    public double findCeilingSecondary(final double position)
    {
        return nearestAfter(position, sampler -> sampler.eventEndTime(position));
    }

    public double findFloor(final double position)
    {
        return nearestBefore(position, sampler -> sampler.previousEventTime(position));
    }

    public double findFloorSecondary(final double position)
    {
        return nearestBefore(position, sampler -> sampler.eventStartTime(position));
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

    /** The nearest of the samplers' event times after the position, or the position itself. */
    private double nearestAfter(final double position, final ToDoubleFunction<Sampler> eventTime)
    {
        double best = Double.POSITIVE_INFINITY;
        for (final Sampler sampler : samplers)
        {
            final double time = eventTime.applyAsDouble(sampler);
            if (time > position && time < best)
                best = time;
        }
        // Infinity here means no sampler gave a later time, including when no samplers were added.
        // In that case the position comes back unchanged.
        return best == Double.POSITIVE_INFINITY ? position : best;
    }

    /** The nearest of the samplers' event times before the position, or the position itself. */
    private double nearestBefore(final double position, final ToDoubleFunction<Sampler> eventTime)
    {
        double best = Double.NEGATIVE_INFINITY;
        for (final Sampler sampler : samplers)
        {
            final double time = eventTime.applyAsDouble(sampler);
            // Because of the strict <, an event exactly at the position is not a floor. If all
            // events are at or after the position, the position comes back unchanged.
            if (time < position && time > best)
                best = time;
        }
        return best == Double.NEGATIVE_INFINITY ? position : best;
    }
}
