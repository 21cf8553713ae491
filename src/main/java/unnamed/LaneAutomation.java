package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The automation lanes of a timeline.
 */
public class LaneAutomation
{
    private final List<AutomationLane> lanes = new ArrayList<>();

    public List<AutomationLane> getLanes()
    {
        // A read-only view backed by the list, so later adds show through.
        return Collections.unmodifiableList(lanes);
    }

    public void addLane(final AutomationLane lane)
    {
        // Not checked: null and the same lane twice are both kept.
        lanes.add(lane);
    }
}
