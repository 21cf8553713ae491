package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import unnamed.ArrangerTestClips.ClipLane;
import unnamed.ArrangerTestClips.TestClip;
import org.junit.jupiter.api.Test;

class ArrangerSelectionControllerTest
{
    @Test
    void theCutAndPasteShortcutsMoveTheSelectedClip()
    {
        final Document document = new Document();
        final ArrangerEditorHost host = new ArrangerEditorHost(document);
        final ArrangerSelectionController controller = host.getSecondaryView();
        final ClipLane lane = new ClipLane();
        final TestClip clip = new TestClip(3.0);
        lane.getItems().add(clip);
        controller.getEditor().addContainer(lane);

        // The cut action works on what the controller has selected.
        controller.selectItem(clip, null);
        new CutAction(controller).run();
        assertFalse(lane.getItems().contains(clip));

        // An empty range at 5 is where the paste lands.
        controller.setRange(5.0, 5.0);
        new PasteAction(controller).run();
        // One item: the cut took the original out, and the pasted item sits at 5 and becomes
        // selected.
        assertEquals(1, lane.getItems().size());
        assertEquals(5.0, ((SelectableItem) lane.getItems().get(0)).getTime());
        assertTrue(controller.getEditor().getSelection().contains(lane.getItems().get(0)));
    }
}
