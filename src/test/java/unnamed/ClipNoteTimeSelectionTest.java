/*
 * Checks ClipNoteTimeSelection on four cases. Dragging a time range splits a note at the range's
 * edges and moves the inner part. A left edge is snapped to a note track's step grid. An insertion
 * point is created for a note whose track has no edit settings. Collecting a range in an editor
 * that cannot find the notes selects nothing. Each test builds only the tracks, notes and
 * selection state it needs and calls the singleton directly.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.document.core.iface.clipboard.note.ClipContentsNoteInsertionPoint;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClipNoteTimeSelectionTest
{
    @Test
    void movingTheRangeCutsTheNoteAtItsEdgesAndMovesWhatLiesBetween()
    {
        // One note covers 0 to 8, so both edges of the dragged range fall inside it.
        final NoteTimeline note = new NoteTimeline(false);
        note.addEvent(new TimelineEvent(0.0, 8.0));

        // The range 2..5 is dragged from 3 to 6: what lies inside it moves 3 later and replaces
        // what was there.
        ClipNoteTimeSelection.getInstance().applyToTimeline(note, 2.0, 5.0, 3.0, 6.0, TimeGrid.ABSOLUTE, null, null);

        final List<TimelineEvent> events = note.getAllEvents();
        // The note is cut at 2 and 5, giving 0..2, 2..5 and 5..8. The 2..5 part moves 3 later onto
        // 5..8 and replaces it, leaving 2..5 empty. That leaves two events, 0..2 and 5..8.
        assertEquals(2, events.size());
        assertEquals(0.0, events.get(0).getStart());
        assertEquals(2.0, events.get(0).getEnd());
        assertEquals(5.0, events.get(1).getStart());
        assertEquals(8.0, events.get(1).getEnd());
    }

    @Test
    void aLeftEdgeOffTheStepGridSnapsToTheNextStep()
    {
        // The grid steps every 1.0 from offset 0.0 over 0 to 16, so steps fall on whole numbers.
        final NoteTrack track = new NoteTrack(0, null, new TimeGrid(new StepGrid(1.0, 0.0, new TimeRange(0.0, 16.0))));
        final ParameterScale clipNote = new ParameterScale();
        clipNote.setOwner(track);
        final SelectionState selection = new SelectionState();
        selection.setItems(List.of(clipNote));

        // 2.5 lies between steps 2 and 3 and comes back as 3.0, the next step.
        assertEquals(3.0, ClipNoteTimeSelection.getInstance().getLeftDefault(selection, List.of(), 2.5));
        // 2.0 already lies on a step, and for that edge the method returns positive infinity
        // instead of a step.
        assertEquals(Double.POSITIVE_INFINITY, ClipNoteTimeSelection.getInstance().getLeftDefault(selection, List.of(), 2.0));
    }

    @Test
    void anInsertionPointWithoutEditSettingsGoesToTheNotesTrack()
    {
        // The track is built with null as its last argument, so it has no time grid and no edit
        // settings.
        final NoteTrack track = new NoteTrack(0, null, null);
        final ParameterScale clipNote = new ParameterScale();
        clipNote.setOwner(track);

        final ClipContentsNoteInsertionPoint point = (ClipContentsNoteInsertionPoint) ClipNoteTimeSelection.getInstance()
            .createInsertionPoint(clipNote, 2.0, 4.0, false, null);

        // The point's track is the same object as the note's owner.
        assertSame(track, point.getTrack());
    }

    @Test
    void aRangeToANoteThatIsNotInTheEditorSelectsNothing()
    {
        final ParameterScale shown = new ParameterScale();
        final SelectionState selection = new SelectionState();
        // This editor has no panel. Its clip list holds one clip around the shown note, ignores
        // added clips and reports -1 for the index of any item.
        selection.setEditor(new ClipEditor()
        {
            public EditorPanel getPanel()
            {
                return null;
            }

            public ClipList getClipList()
            {
                return new ClipList()
                {
                    public int indexOf(final Object item)
                    {
                        // No item is ever found in the list, whatever is asked for.
                        return -1;
                    }

                    public void addClip(final ClipItem item)
                    {
                    }

                    public ScaleContext getTrackLane()
                    {
                        return null;
                    }

                    public List<LauncherClip> getClips()
                    {
                        // Only the shown note is in a clip; the other end of the range is in none.
                        return List.of(new LauncherClip(new LauncherClipContent(shown)));
                    }
                };
            }
        });

        // The range runs from the shown note to a fresh one that belongs to no clip, so no span
        // between them can be found.
        ClipNoteTimeSelection.getInstance().collectBetween(selection, NoteEntry.of(shown), NoteEntry.of(new ParameterScale()), new HashSet<>());

        assertTrue(selection.getItems().isEmpty());
    }
}
