package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A span of a source placed in a region area, from a start to an end in beats.
 */
public class Region extends AbstractNode
{
    private ReplicaCopy source;
    private double startBeats;
    private double endBeats;
    /**
     * Zero until stretchTo or setSpan gives a tempo.
     */
    private double tempo;
    private final java.util.List<ObjectValue> events = new java.util.ArrayList<ObjectValue>();

    public static Region create(final ReplicaCopy source, final double startBeats, final double endBeats)
    {
        // An empty region, with the start equal to the end, is allowed. The check runs only with
        // assertions enabled.
        assert Preconditions.check(source != null && startBeats <= endBeats);
        final Region region = new Region();
        region.source = source;
        region.startBeats = startBeats;
        region.endBeats = endBeats;
        return region;
    }

    /**
     * Leaves the source null and both positions at zero; create is what sets them.
     */
    public Region()
    {
    }

    public ReplicaCopy getSource()
    {
        return source;
    }

    public double getStartBeats()
    {
        return startBeats;
    }

    public double getEndBeats()
    {
        return endBeats;
    }

    /** The audio events the region plays, in time order. */
    public java.util.List<ObjectValue> getEvents()
    {
        // The live list, not a copy: changes made through it change the region.
        return events;
    }

    public void addEvent(final ObjectValue event)
    {
        // Appends without sorting, so callers must add events in time order to keep the order
        // getEvents promises.
        events.add(event);
    }

    /** The tempo the region plays its source at, in beats per minute; 0 while not stretched. */
    public double getTempo()
    {
        return tempo;
    }

    /** Gives the region the span and tempo it had, as an undo does. */
    public void setSpan(final double startBeats, final double endBeats, final double tempo)
    {
        assert Preconditions.check(startBeats <= endBeats);
        this.startBeats = startBeats;
        this.endBeats = endBeats;
        this.tempo = tempo;
    }

    /**
     * Stretches the region so that its source, whose length is in seconds, plays at the tempo:
     * the region then spans length * tempo / 60 beats, from its start (keepStart) or up to its end.
     */
    public void stretchTo(final ObjectValueSource source, final double tempo, final boolean keepStart)
    {
        assert Preconditions.check(tempo > 0.0);
        // Converts seconds to beats: a 4-second source at 120 bpm gives 4 * 120 / 60 = 8 beats.
        final double beats = source.length() * tempo / 60.0;
        // The kept edge stays where it is and the other moves, so the region may grow or shrink.
        if (keepStart)
            endBeats = startBeats + beats;
        else
            startBeats = endBeats - beats;
        this.tempo = tempo;
    }
}
