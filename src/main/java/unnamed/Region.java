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

    public static Region create(final ReplicaCopy source, final double startBeats, final double endBeats)
    {
        assert Preconditions.check(source != null && startBeats <= endBeats);
        final Region region = new Region();
        region.source = source;
        region.startBeats = startBeats;
        region.endBeats = endBeats;
        return region;
    }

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
}
