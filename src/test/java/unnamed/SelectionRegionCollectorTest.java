package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class SelectionRegionCollectorTest
{
    /**
     * One shared open node keyed "arranger" is used by every test.
     */
    private static final ParamNode OPEN_NODE = openNode();

    private static ParamNode openNode()
    {
        final SelectionState node = new SelectionState();
        node.setResourceKey("arranger");
        return node;
    }

    @Test
    void collectsTheLanesOfTheDocumentInsideTheDraggedRectangle()
    {
        final Document document = new Document();
        final Lane first = new Lane(0.0, 4.0, 0.0, 10.0);
        final Lane second = new Lane(8.0, 12.0, 10.0, 20.0);
        final Lane outside = new Lane(20.0, 24.0, 40.0, 50.0);
        document.addLane(first);
        document.addLane(second);
        document.addLane(outside);

        final List<Object> collected = new ArrayList<>();
        // Dragged from the second lane back to the first: the region is the same either way.
        SelectionRegionCollector.getInstance().collectInRegion(OPEN_NODE, new GridPosition(second), new GridPosition(first), collected);

        assertEquals(List.of(first, second), collected);
    }

    @Test
    void collectsNothingWhenOneEndLiesOutsideEveryLane()
    {
        final Document document = new Document();
        final Lane lane = new Lane(0.0, 4.0, 0.0, 10.0);
        document.addLane(lane);

        final List<Object> collected = new ArrayList<>();
        // An end that lies in no lane makes the region empty, so nothing is added.
        SelectionRegionCollector.getInstance().collectInRegion(OPEN_NODE, new GridPosition(lane), new GridPosition(null), collected);

        assertTrue(collected.isEmpty());
    }
}
