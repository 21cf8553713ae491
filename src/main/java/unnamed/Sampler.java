package unnamed;

/**
 * Answers where events lie around a time. Negative infinity means "no event before", positive
 * infinity means "no event after".
 */
public interface Sampler
{
    /** The start of the event playing at the position. */
    double currentEventTime(double position);

    /** The end of the event playing at the position. */
    double eventEndTime(double position);

    /** The first event time after the position. */
    double nextEventTime(double position);

    /** The start of the event that the position lies in. */
    double eventStartTime(double position);

    /** The last event time before the position. */
    double previousEventTime(double position);
}
