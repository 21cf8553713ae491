package unnamed;

import java.util.function.Function;

/**
 * Reads the event times of a sequence; the mapper, when given, maps each event time, and a
 * reversed reader reads the sequence from its last event end backwards.
 */
public class SampleReader implements Sampler
{
    private final Sequence sequence;
    private final Function mapper;
    private final SamplerOptions options;
    private final boolean reversed;

    public SampleReader(final Sequence sequence, final Function mapper, final SamplerOptions options, final boolean reversed)
    {
        assert Checks.checkArgument(sequence != null);
        this.sequence = sequence;
        this.mapper = mapper;
        this.options = options;
        this.reversed = reversed;
    }

    /**
     * The latest event end, or 0 for an empty sequence. It is recomputed on every call, so each
     * start or end lookup in reversed mode walks the whole sequence.
     */
    private double length()
    {
        double length = 0.0;
        for (int i = 0; i < sequence.size(); i++)
            length = Math.max(length, sequence.getEnd(i));
        return length;
    }

    private double map(final double time)
    {
        // The mapper is applied after mirroring and must return a Number; any other result throws
        // ClassCastException.
        return mapper == null ? time : ((Number) mapper.apply(time)).doubleValue();
    }

    private double start(final int index)
    {
        // Reversed mode mirrors each event around the length: in a sequence of length 10, event
        // [2, 5] becomes [5, 8], so the start comes from the end.
        return map(reversed ? length() - sequence.getEnd(index) : sequence.getStart(index));
    }

    private double end(final int index)
    {
        return map(reversed ? length() - sequence.getStart(index) : sequence.getEnd(index));
    }

    /** The index of the latest-starting event that plays at the position, or -1. */
    private int playingAt(final double position)
    {
        // Without options, an event does not play at its own end time.
        final boolean endInclusive = options != null && options.isEndInclusive();
        int found = -1;
        for (int i = 0; i < sequence.size(); i++)
        {
            final double start = start(i);
            final double end = end(i);
            // Because the comparison is >=, the later index wins among events with the same start.
            if (start <= position && (position < end || endInclusive && position == end) && (found < 0 || start >= start(found)))
                found = i;
        }
        return found;
    }

    @Override
    public double currentEventTime(final double position)
    {
        final int index = playingAt(position);
        // Negative infinity means no event plays at the position.
        return index < 0 ? Double.NEGATIVE_INFINITY : start(index);
    }

    @Override
    public double eventEndTime(final double position)
    {
        final int index = playingAt(position);
        return index < 0 ? Double.NEGATIVE_INFINITY : end(index);
    }

    @Override
    public double nextEventTime(final double position)
    {
        double result = Double.POSITIVE_INFINITY;
        for (int i = 0; i < sequence.size(); i++)
        {
            final double start = start(i);
            // The comparison is strict, so an event starting exactly at the position is not the
            // next one.
            if (start > position && start < result)
                result = start;
        }
        return result;
    }

    @Override
    public double eventStartTime(final double position)
    {
        return currentEventTime(position);
    }

    @Override
    public double previousEventTime(final double position)
    {
        double result = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < sequence.size(); i++)
        {
            final double start = start(i);
            // The comparison is strict, so an event starting exactly at the position is not the
            // previous one.
            if (start < position && start > result)
                result = start;
        }
        return result;
    }
}
