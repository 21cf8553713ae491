package unnamed;

/**
 * A sampler whose times are those of another sampler shifted by an offset.
 */
public class OffsetSampler implements Sampler
{
    private final Sampler sampler;
    private final double offset;

    public OffsetSampler(final Sampler sampler, final double offset)
    {
        this.sampler = sampler;
        this.offset = offset;
    }

    private double shift(final double time)
    {
        // Infinite times are passed back as they are.
        return Double.isInfinite(time) ? time : time + offset;
    }

    @Override
    public double currentEventTime(final double position)
    {
        // Positions go to the inner sampler less the offset, and its times come back plus it: with
        // offset 2, position 5 asks for 3, and an event at 3 is reported at 5.
        return shift(sampler.currentEventTime(position - offset));
    }

    @Override
    public double eventEndTime(final double position)
    {
        return shift(sampler.eventEndTime(position - offset));
    }

    @Override
    public double nextEventTime(final double position)
    {
        return shift(sampler.nextEventTime(position - offset));
    }

    @Override
    public double eventStartTime(final double position)
    {
        return shift(sampler.eventStartTime(position - offset));
    }

    @Override
    public double previousEventTime(final double position)
    {
        return shift(sampler.previousEventTime(position - offset));
    }
}
