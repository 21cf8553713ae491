package unnamed;

/**
 * A clip placed in time: its length and end, its content and the offset into it, and the mapping
 * between its own time and the content's local time.
 */
public interface ObjectValueSource {
    /**
     * Length is counted back from end, and the two together fix where the clip starts.
     */
    double length();

    double end();

    ClipContent content();

    double offset();

    boolean isReversed();

    /**
     * Maps a time of the clip to the local time of its content.
     */
    double toLocal(double time, TempoMap tempoMap, double length);

    /**
     * Maps a local time of the content back to a time of the clip.
     */
    double toSource(double localTime, TempoMap tempoMap, double length);

    /**
     * Finds the object of the given type that the clip sits in, such as its document context.
     */
    Object lookup(Class type);

    /**
     * The offset into the content, as {@link #offset()}.
     */
    default double getOffset() {
        return offset();
    }

    /**
     * Where the clip starts: its end less its length.
     */
    default double getStart() {
        // With an end of 12 and a length of 4, the clip starts at 8.
        return end() - length();
    }

    /**
     * Calls the consumer with each segment of the clip, in time order.
     */
    void forEachSegment(java.util.function.Consumer<Segment> consumer);

    /**
     * The mapping of the clip's positions onto its content, or null where it plays unmapped.
     */
    TimeMapping getMapping();

    default boolean hasMapping() {
        // A null mapping means the clip plays unmapped, so callers should check here before using
        // getMapping.
        return getMapping() != null;
    }
}
