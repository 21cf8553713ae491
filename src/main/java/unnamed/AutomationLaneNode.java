package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The node of an automation lane shown under an arranger lane.
 */
public class AutomationLaneNode extends AbstractNode
{
    /**
     * Fixed when the node is built.
     */
    private final ArrangerLane lane;

    public AutomationLaneNode(final ArrangerLane lane)
    {
        this.lane = lane;
    }

    /** The arranger lane the automation lane lies under. */
    public ArrangerLane getLane()
    {
        return lane;
    }
}
