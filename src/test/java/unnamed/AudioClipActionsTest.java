package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;

class AudioClipActionsTest
{
    @Test
    void aRunOfContentOffsetsOnTheSameClipsIsOneUndoableCommand()
    {
        final Document document = new Document();
        final ArrangerLane lane = new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.AUDIO);
        document.getRootGroup().addTrack(lane);
        final ClipSegment clip = new ClipSegment("a", 0.0, 4.0);
        lane.getContent().getTimeline().addSegment(clip);
        // The offset lives on the object owned by the clip's container.
        final OffsetValue offset = clip.getContainer().getOwnedObject().getOffset();

        final ArrangerClipTool tool = ArrangerClipTool.getInstance();
        tool.offsetContent(List.of(clip), 2.0, null);
        // After 2 then 3 the value ends at -3: the last amount, negated, not a sum.
        tool.offsetContent(List.of(clip), 3.0, null);
        assertEquals(-3.0, offset.getValue());

        // One undo takes back the whole run. A second undo finds nothing and returns false.
        document.getMaster().undo();
        assertEquals(0.0, offset.getValue());
        assertEquals(false, document.getMaster().undo());
    }

    @Test
    void undoGivesAToggledClipItsFormerState()
    {
        final Document document = new Document();
        final ArrangerLane lane = new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.AUDIO);
        document.getRootGroup().addTrack(lane);
        final ClipSegment clip = new ClipSegment("a", 0.0, 4.0);
        lane.getContent().getTimeline().addSegment(clip);

        // The clip starts toggled, as the undo below restores, and toggling turns it off.
        ArrangerClipTool.getInstance().toggleSelected(List.of(clip), null);
        assertEquals(false, clip.isToggled());

        // Undo returns true when it undid a step.
        assertEquals(true, document.getMaster().undo());
        assertEquals(true, clip.isToggled());
    }
}
