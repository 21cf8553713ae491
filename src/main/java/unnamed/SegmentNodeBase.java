package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Node base of the segments: a node that starts at a position and owns the regions made in it.
 * It is valid once its initialization is finished.
 */
public abstract class SegmentNodeBase extends AbstractNode
{
    private long startPosition;
    private List<Region> regions;
    /**
     * This is set once by finishInit; until then isValid is false.
     */
    private boolean finished;

    protected SegmentNodeBase()
    {
    }

    protected final void initNode(final long startPosition)
    {
        this.startPosition = startPosition;
    }

    /** Starts the segment without regions. */
    protected final void initDefaults()
    {
        // Regions stay null until this runs, and both finishInit and addRegion depend on it.
        regions = new ArrayList<>();
    }

    /** Ends the initialization; the defaults must be set by then. */
    protected void finishInit()
    {
        // finishInit may run only once, and only after initDefaults.
        assert Preconditions.check(!finished && regions != null);
        finished = true;
    }

    @Override
    public boolean isValid()
    {
        return finished && super.isValid();
    }

    public long getStartPosition()
    {
        return startPosition;
    }

    /** The region becomes a child of the segment. */
    protected void addRegion(final Region region)
    {
        // A region may be added only once; it is adopted before it is listed, so the list holds
        // only regions the segment owns.
        assert Preconditions.check(region != null && !regions.contains(region));
        adopt(region);
        regions.add(region);
    }

    public List<Region> getRegions()
    {
        // This is a read-only view; call it only after initDefaults, and add regions through
        // addRegion.
        return Collections.unmodifiableList(regions);
    }
}
