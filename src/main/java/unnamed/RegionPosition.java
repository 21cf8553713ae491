package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The edit cursor standing on a region.
 */
public class RegionPosition implements TimePosition
{
    private final AbstractNode region;

    public RegionPosition(final AbstractNode region)
    {
        // A null region is refused, but only when assertions are enabled.
        assert Checks.checkArgument(region != null);
        this.region = region;
    }

    public AbstractNode getRegion()
    {
        return region;
    }
}
