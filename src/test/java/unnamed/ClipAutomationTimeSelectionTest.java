package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

class ClipAutomationTimeSelectionTest
{
    @Test
    void theLeftEdgeOfAnEmptySelectionIsLimitedWhereTheParameterRangeMapsIt()
    {
        final SelectionState selection = new SelectionState();
        selection.setValueObject(new ContinuousParam(0.0, 1.0, new RangeDomain(4.0, 2.0)));

        // With no items, the left edge comes from the value's range domain.
        assertEquals(6.0, ClipAutomationTimeSelection.getInstance().getLeftDefault(selection, List.of(), 1.0));
    }

    @Test
    void aPointIsTakenOnlyFromASingleSelectedLane()
    {
        final AutomationLane lane = new AutomationLane();
        lane.setId(new LaneId(7));
        final ClipAutomation automation = new ClipAutomation(null, null);
        automation.addLane(lane);
        // The item's lane id matches the lane added, so the point is taken on that lane.
        final ClipAutomationItem item = ClipAutomationItem.create(new LaneId(7), automation, 0.5);

        final AutomationPoint point = ClipAutomationTimeSelection.getInstance().computeTarget(List.of(item), 1.0, 2.0, null, 0.5);
        assertEquals(lane, ((com.drarovan.flt.document.core.iface.clipboard.automation.AutomationClipPoint) point).getLane());
        // Two items, even the same one twice, give no point.
        assertNull(ClipAutomationTimeSelection.getInstance().computeTarget(List.of(item, item), 1.0, 2.0, null, 0.5));
    }
}
