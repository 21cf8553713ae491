package unnamed;

/**
 * An audio event: a span of audio content, faded in at its start and out at its end. A negative
 * fade-in marks the event as the second half of a crossfade with the event before it.
 */
public class AudioEvent extends TimelineEvent
{
    /**
     * Starts at 0 and changes only through trimStart, copy and setEventState.
     */
    private double contentOffset;
    private double fadeInLength;
    private double fadeOutLength;
    private double fadeInCurve;
    private double fadeOutCurve;
    private FadeShape fadeInShape = FadeShapes.DEFAULT;
    private FadeShape fadeOutShape = FadeShapes.DEFAULT;

    public AudioEvent(final double start, final double end)
    {
        super(start, end);
    }

    /** Where in its audio content the event starts playing, in beats. */
    public double getContentOffset()
    {
        return contentOffset;
    }

    public double getFadeInLength()
    {
        return fadeInLength;
    }

    public void setFadeInLength(final double fadeInLength)
    {
        this.fadeInLength = fadeInLength;
    }

    public double getFadeOutLength()
    {
        return fadeOutLength;
    }

    public void setFadeOutLength(final double fadeOutLength)
    {
        this.fadeOutLength = fadeOutLength;
    }

    /** Sets the fade-in from a time measured from the start edge, before or after it. */
    public void setFadeInTime(final double time)
    {
        // The sign is dropped, so a time 0.5 before or after the edge both give a length of 0.5. A
        // negative fade-in can only be set through setFadeInLength.
        setFadeInLength(Math.abs(time));
    }

    /** Sets the fade-out from a time measured from the end edge, before or after it. */
    public void setFadeOutTime(final double time)
    {
        setFadeOutLength(Math.abs(time));
    }

    public double getFadeInCurve()
    {
        return fadeInCurve;
    }

    public void setFadeInCurve(final double fadeInCurve)
    {
        this.fadeInCurve = fadeInCurve;
    }

    public double getFadeOutCurve()
    {
        return fadeOutCurve;
    }

    public void setFadeOutCurve(final double fadeOutCurve)
    {
        this.fadeOutCurve = fadeOutCurve;
    }

    public FadeShape getFadeInShape()
    {
        return fadeInShape;
    }

    public void setFadeInShape(final FadeShape fadeInShape)
    {
        this.fadeInShape = fadeInShape;
    }

    public FadeShape getFadeOutShape()
    {
        return fadeOutShape;
    }

    public void setFadeOutShape(final FadeShape fadeOutShape)
    {
        this.fadeOutShape = fadeOutShape;
    }

    /**
     * Moves the start to the time and keeps the end. With keepContent the audio stays where it
     * was on the timeline, so the content offset moves by as much as the start.
     */
    public void trimStart(final double start, final boolean keepContent, final EventContainer timeline, final double oldStart, final int flags)
    {
        // With assertions on, the timeline must be null or this event's own container.
        assert Checks.checkArgument(timeline == null || timeline == getContainer());
        // oldStart comes from the caller because after this line the event's own start is already
        // the new one.
        setStart(start);
        // Example: oldStart 4, start 5, offset 0 gives offset 1, so the content that played at 5
        // still plays at 5.
        if (keepContent)
            contentOffset += start - oldStart;
    }

    /** The audio event after this one in its container; with touching, only one that starts at its end. */
    public AudioEvent getNextEvent(final boolean touching)
    {
        final EventContainer container = getContainer();
        if (container == null)
            return null;
        AudioEvent next = null;
        for (final TimelineEvent event : container.getAllEvents())
        {
            // Takes the earliest-starting audio event that starts at or after this end; on a tie
            // the first one found stays. Touching needs the start to equal this end exactly.
            if (event != this && event instanceof AudioEvent && event.getStart() >= getEnd() && (!touching || event.getStart() == getEnd())
                    && (next == null || event.getStart() < next.getStart()))
                next = (AudioEvent) event;
        }
        // Null when no audio event qualifies.
        return next;
    }

    /** The audio event before this one in its container; with touching, only one that ends at its start. */
    public AudioEvent getPreviousEvent(final boolean touching)
    {
        final EventContainer container = getContainer();
        if (container == null)
            return null;
        AudioEvent previous = null;
        for (final TimelineEvent event : container.getAllEvents())
        {
            // Takes the latest-ending audio event that ends at or before this start; on a tie the
            // first one found stays. Touching needs the end to equal this start exactly.
            if (event != this && event instanceof AudioEvent && event.getEnd() <= getStart() && (!touching || event.getEnd() == getStart())
                    && (previous == null || event.getEnd() > previous.getEnd()))
                previous = (AudioEvent) event;
        }
        return previous;
    }

    @Override
    public java.util.List<Object> getEventState()
    {
        // The base list must be mutable and hold exactly two entries, because setEventState reads
        // these seven values back from index 2.
        final java.util.List<Object> state = super.getEventState();
        state.addAll(java.util.Arrays.asList(contentOffset, fadeInLength, fadeOutLength, fadeInCurve, fadeOutCurve, fadeInShape, fadeOutShape));
        return state;
    }

    @Override
    public void setEventState(final Object state)
    {
        super.setEventState(state);
        final java.util.List<?> values = (java.util.List<?>) state;
        // Indices 2 to 8 follow the order of getEventState; each value must be a boxed Double or
        // FadeShape, or the cast throws.
        contentOffset = (Double) values.get(2);
        fadeInLength = (Double) values.get(3);
        fadeOutLength = (Double) values.get(4);
        fadeInCurve = (Double) values.get(5);
        fadeOutCurve = (Double) values.get(6);
        fadeInShape = (FadeShape) values.get(7);
        fadeOutShape = (FadeShape) values.get(8);
    }

    /** A copy over the span; its content offset follows the new start, its fades stay at the kept edges. */
    @Override
    public TimelineEvent copy(final double start, final double end)
    {
        final AudioEvent copy = new AudioEvent(start, end);
        // Example: a copy over 5 to 8 of an event from 4 to 8 with offset 1 gets offset 2 and
        // keeps only the fade-out.
        copy.contentOffset = contentOffset + (start - getStart());
        // A fade is kept only at an edge that the copy shares exactly; a cut edge gets length 0,
        // curve 0 and the default shape.
        if (start == getStart())
        {
            copy.fadeInLength = fadeInLength;
            copy.fadeInCurve = fadeInCurve;
            copy.fadeInShape = fadeInShape;
        }
        if (end == getEnd())
        {
            copy.fadeOutLength = fadeOutLength;
            copy.fadeOutCurve = fadeOutCurve;
            copy.fadeOutShape = fadeOutShape;
        }
        return copy;
    }
}
