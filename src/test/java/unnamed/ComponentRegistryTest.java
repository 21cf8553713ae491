package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.app.Application;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class ComponentRegistryTest
{
    @Test
    void theRegistrysSplitToolSplitsAClipSelectedThroughTheSelectionModels()
    {
        final Application application = Application.getInstance();
        final ComponentRegistry registry = application.getComponentRegistry();
        final ArrangerLane lane = new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.AUDIO);
        application.getActiveDocument().getRootGroup().addTrack(lane);
        lane.getContent().getTimeline().addEvent(new AudioEvent(0.0, 8.0));

        final SelectionState selection = application.getSelectionModels().getTimeSelection();
        // The time selection edits in arranger clip mode, so the split tool works on the lane's
        // clips.
        selection.setEditMode(registry.getArrangerClipTimeSelection());
        selection.setItems(List.of(lane));
        selection.setRange(2.0, 5.0);
        // Splitting the 0..8 clip at 2 and 5 gives three clips, with the middle one ending at 5.
        registry.getSplitTool().split(selection);

        final List<TimelineEvent> clips = lane.getContent().getTimeline().getAllEvents();
        assertEquals(3, clips.size());
        assertEquals(5.0, clips.get(1).getEnd());
        // The arranger clip tool's default mode is the very same time selection object.
        assertSame(registry.getArrangerClipTimeSelection(), registry.getArrangerClipTool().getDefaultMode());
        // Every registered item is present and named.
        assertTrue(Arrays.stream(registry.getAllItems()).allMatch(item -> item != null && item.getName() != null));
    }

    @Test
    void clipActionsTransposeTheClipsOfADocument()
    {
        final Document document = new Document();
        final ArrangerLane lane = new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.AUDIO);
        document.getRootGroup().addTrack(lane);
        final ClipSegment first = new ClipSegment("a", 0.0, 4.0);
        final ClipSegment second = new ClipSegment("b", 4.0, 8.0);
        lane.getContent().getTimeline().addSegment(first);
        lane.getContent().getTimeline().addSegment(second);

        final ArrangerClipTool tool = ComponentRegistry.getInstance().getArrangerClipTool();
        // Octave up adds 12 to both clips; semitone down then takes 1 from the second only, giving
        // 12 and 11.
        tool.transposeOctaveUp(List.of(first, second), null);
        tool.transposeSemitoneDown(List.of(second), null);

        assertEquals(12, first.getTransposition());
        assertEquals(11, second.getTransposition());
    }

    @Test
    void clipActionsDoNothingForClipsInNoDocument()
    {
        final ClipSegment loose = new ClipSegment("a", 0.0, 4.0);
        ArrangerClipTool.getInstance().transposeOctaveUp(List.of(loose), null);
        assertEquals(0, loose.getTransposition());
    }
}
