/*
 * Tests the track note selection tool on lanes of the application's active document. A stretch
 * over a lane moves the notes of the clip under it, and a range ending at a lane outside the
 * selection's edit context selects nothing.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.app.Application;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class TrackNoteSelectionToolTest
{
    @Test
    void stretchingALanesRangeStretchesTheNotesOfTheClipUnderIt()
    {
        final Document document = Application.getInstance().getActiveDocument();
        final ArrangerLane lane = new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.INSTRUMENT);
        // Adding the lane to the root group puts it in the active document the tool works on.
        document.getRootGroup().addTrack(lane);
        // The clip plays its content from its own start, so content positions are lane times.
        final ClipSegment clip = new ClipSegment("a", 2.0, 10.0);
        lane.getItem().addSegment(clip);
        final NoteTimeline notes = new NoteTimeline(false);
        notes.addEvent(new TimelineEvent(3.0, 4.0));
        notes.addEvent(new TimelineEvent(5.0, 6.0));
        final ParameterScale scale = new ParameterScale();
        scale.addTimeline(notes);
        clip.setScale(scale);

        // Twice as long around time 2: the note at 3 goes to 4, the one at 5 to 8.
        TrackNoteSelectionTool.getInstance().applyStretch(List.of(lane.getItem()), 2.0, 8.0, 2.0, 2.0, null, null);

        final List<TimelineEvent> events = notes.getAllEvents();
        // Each start maps as 2 + (old − 2) × 2, so 3 → 4 and 5 → 8; end times are not checked
        // here.
        assertEquals(2, events.size());
        assertEquals(4.0, events.get(0).getStart());
        assertEquals(8.0, events.get(1).getStart());
    }

    @Test
    void aRangeToALaneThatIsNotInTheContextSelectsNothing()
    {
        final ArrangerLane lane = new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.INSTRUMENT);
        // Only the first lane is added to its own edit context; the other lane never is.
        lane.getEditContext().addLane(lane);
        final ArrangerLane other = new ArrangerLane(TrackKind.MAIN_TRACK, ChannelType.INSTRUMENT);
        final SelectionState selection = new SelectionState();
        selection.setLane(lane);

        TrackNoteSelectionTool.getInstance().collectBetween(selection, LaneEntry.of(lane.getItem()), LaneEntry.of(other.getItem()), new ArrayList<>());

        // Because the range ends at a lane outside the context, the selection stays empty.
        assertTrue(selection.getItems().isEmpty());
    }
}
