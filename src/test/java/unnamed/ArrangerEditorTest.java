package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import unnamed.ArrangerTestClips.ClipLane;
import unnamed.ArrangerTestClips.TestClip;
import org.junit.jupiter.api.Test;

class ArrangerEditorTest
{
    @Test
    void cutAndPasteMoveTheSelectedClipToTheRangeStart()
    {
        final Document document = new Document();
        final ArrangerEditor editor = document.getRoot();
        final ClipLane lane = new ClipLane();
        final TestClip clip = new TestClip(2.0);
        final TestClip other = new TestClip(6.0);
        lane.getItems().add(clip);
        lane.getItems().add(other);
        editor.addContainer(lane);
        // Cut and paste go through the controller, while the editor holds the selection and the
        // range.
        final SelectionControllerBase controller = new BaseController(editor);

        editor.addSelection(clip);
        controller.cut();
        // Cut removes the clip from its lane and leaves something to paste.
        assertFalse(lane.getItems().contains(clip));
        assertTrue(editor.getPasteState());

        // An empty range at 8; paste puts the item at the range start.
        editor.setRange(8.0, 8.0);
        controller.paste();
        assertEquals(2, lane.getItems().size());
        final SelectableItem pasted = editor.getFirstItem();
        // Paste adds a copy made by copyItem, not the cut instance. The untouched clip stays,
        // hence two items.
        assertNotSame(clip, pasted);
        assertEquals(8.0, pasted.getTime());
        assertTrue(lane.getItems().contains(pasted));
    }

    @Test
    void undoOfACutPutsTheClipBackAndRedoTakesItAgain()
    {
        final ArrangerEditor editor = new Document().getRoot();
        final ClipLane lane = new ClipLane();
        final TestClip clip = new TestClip(1.0);
        lane.getItems().add(clip);
        editor.addContainer(lane);

        editor.addSelection(clip);
        // A cut on the editor itself, without a controller, is one undoable step.
        editor.cut();
        editor.undo();
        assertTrue(lane.getItems().contains(clip));
        editor.redo();
        assertFalse(lane.getItems().contains(clip));
    }

    @Test
    void steppingPastTheLastClipWrapsOnlyWhenCycling()
    {
        final ArrangerEditor editor = new ArrangerEditor();
        final ClipLane lane = new ClipLane();
        final TestClip first = new TestClip(0.0);
        final TestClip last = new TestClip(4.0);
        // Added out of time order. By list order, first would follow last without wrapping, so the
        // null below shows that stepping goes by time.
        lane.getItems().add(last);
        lane.getItems().add(first);
        editor.addContainer(lane);

        editor.addSelection(last);
        assertEquals(null, editor.getNext(false));
        assertEquals(first, editor.getNext(true));
    }
}
