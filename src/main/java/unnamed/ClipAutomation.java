package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The automation of a clip: the clip that owns it, its source, and its lanes by id.
 */
public class ClipAutomation
{
    private final Owner owner;
    private final ClipSource source;
    /**
     * One lane per id: adding a lane whose id is already present replaces the earlier lane.
     */
    private final Map<LaneId, AutomationLane> lanes = new HashMap<>();

    public ClipAutomation(final Owner owner, final ClipSource source)
    {
        this.owner = owner;
        this.source = source;
    }

    public Owner getOwner()
    {
        return owner;
    }

    public ClipSource getSource()
    {
        return source;
    }

    /** Keeps the lane under its id. */
    public void addLane(final AutomationLane lane)
    {
        assert Checks.check(lane.getId() != null);
        lanes.put(lane.getId(), lane);
    }

    /** The lane of the id, or null. */
    public AutomationLane getLane(final LaneId id)
    {
        return lanes.get(id);
    }

    public Map<LaneId, AutomationLane> getLanes()
    {
        // A read-only view that follows later additions but cannot be changed through it.
        return Collections.unmodifiableMap(lanes);
    }
}
