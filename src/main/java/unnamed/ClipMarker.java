package unnamed;

/**
 * A marker on a lane's timeline in the sequence of a clip's content; snapping finds its events.
 */
public class ClipMarker implements SamplerContext
{
    private final Object sequenceKey;
    private final double position;

    public ClipMarker(final Object sequenceKey, final double position)
    {
        this.sequenceKey = sequenceKey;
        this.position = position;
    }

    public double getPosition()
    {
        return position;
    }

    @Override
    public Object primaryKey()
    {
        return sequenceKey;
    }

    @Override
    public Object secondaryKey()
    {
        // The marker itself is the secondary key, so each marker stays its own entry even at the
        // same position in one sequence.
        return this;
    }
}
