package unnamed;

/**
 * The events of a clip's content, looked up around a local time. floorEvent gives the last event at
 * or before the time and ceilEvent the first at or after it. Of the variants that take a tolerance
 * and whether events of every kind count (not only onsets), floorEventExclusive gives the first
 * event after the time and ceilEventExclusive the last before it, while floorEventWithin gives the
 * last event at or before it and ceilEventWithin the first at or after it.
 */
public interface EventSet {
    ObservableEvent floorEvent(double time);

    ObservableEvent ceilEvent(double time);

    ObservableEvent floorEventWithin(double time, double tolerance, boolean allEvents);

    /**
     * The Exclusive variants look the opposite way from their names, so the floor and ceil pairs
     * are not mirror images.
     */
    ObservableEvent floorEventExclusive(double time, double tolerance, boolean allEvents);

    ObservableEvent ceilEventWithin(double time, double tolerance, boolean allEvents);

    ObservableEvent ceilEventExclusive(double time, double tolerance, boolean allEvents);
}
