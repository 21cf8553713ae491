/*
 * Checks that a comping panel, built over a track editor and a clip editor model, shows a stack of
 * take lanes in the second part of its split content when the model's selected lane carries takes.
 * Each test builds the panel with a Parts factory that records which take lanes the panel asks it
 * to draw. It then sets the selected lane and, where needed, the comping edit mode and the split
 * ratio. Finally it checks the switcher, the stack's visibility, the lane views or the laid-out
 * positions.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CompingPanelTest
{
    /** Makes plain channels for the panel's parts and records the take lanes it is asked for. */
    private static final class Parts implements ClipComponentFactory
    {
        /**
         * Filled in the order the panel calls createLaneView, so tests can compare it with the
         * expected newest-first order of active takes.
         */
        final List<TakeLane> lanes = new ArrayList<>();

        @Override
        public boolean isCompact()
        {
            return false;
        }

        @Override
        public Component createClipContent(final ClipEditorModel model)
        {
            return ChannelView.create();
        }

        @Override
        public Component createNoteView(final ClipEditorModel model)
        {
            return ChannelView.create();
        }

        @Override
        public com.drarovan.flt.widget.core.timeline.TimelineView createContentEditor(final ClipEditorModel model, final ClipComponentFactory factory, final boolean expanded)
        {
            return null;
        }

        @Override
        public Component createInfoLine(final ClipEditorModel model, final String key)
        {
            return ChannelView.create();
        }

        @Override
        public Component createSelectionView(final ClipLaneView lane)
        {
            return SwitcherPanel.create();
        }

        @Override
        public Component createTakeTable()
        {
            return ChannelView.create();
        }

        @Override
        public Component createLaneView(final TakeLane lane, final LaneSelectionItem selection, final ClipLaneView laneContext)
        {
            // Recording before returning lets a test see both which takes got a view and in what
            // order.
            lanes.add(lane);
            return ChannelView.create();
        }
    }

    private static SwitcherPanel takeLaneSwitcher(final CompingPanel panel)
    {
        // Depends on the panel's layout: its content must be a SplitPanel whose second part is the
        // switcher holding the take-lane stack, or these casts fail.
        return (SwitcherPanel) ((SplitPanel) panel.getContent()).getSecond();
    }

    @Test
    void selectedTakeLanesShowActiveTakesNewestFirstOnlyWhileComping()
    {
        final TrackEditor trackEditor = new TrackEditor(null, new SelectionLaneSettings(true));
        final ClipEditorModel model = new ClipEditorModel(null);
        final Parts parts = new Parts();
        final CompingPanel panel = CompingPanel.create(trackEditor, model, null, parts, false, false);
        // One selection view is registered with the track editor as soon as the panel exists,
        // before any lane is selected.
        assertEquals(1, trackEditor.getSelectionViews().size());

        final TakeLaneSet takes = new TakeLaneSet(null);
        final TakeLane first = new TakeLane("Take 1", true);
        final TakeLane muted = new TakeLane("Take 2", false);
        final TakeLane last = new TakeLane("Take 3", true);
        takes.addTake(first);
        takes.addTake(muted);
        takes.addTake(last);
        // The lambda hands the same set to the selection item, so the three takes added above are
        // what the panel sees.
        final TakeLaneSource source = () -> takes;
        model.selectedLaneProperty().setValue(new LaneSelectionItem(source));

        final LayoutPanel stack = (LayoutPanel) takeLaneSwitcher(panel).getCurrent();
        assertNotNull(stack);
        // Takes go in oldest first, yet views are made newest first, and only for active takes:
        // Take 3, then Take 1, while the inactive Take 2 gets none.
        assertEquals(List.of(last, first), parts.lanes);
        assertNull(trackEditor.getLaneView(muted));
        // The stack is built on selection but stays hidden until the edit mode becomes comping.
        assertFalse(stack.isVisible());
        trackEditor.getEditorState().editModeProperty().setValue(EditMode.COMPING);
        assertTrue(stack.isVisible());
    }

    @Test
    void aLaidOutPanelPlacesTheTakeLanesBelowTheClipAndEachTakeBelowTheOneBefore()
    {
        final TrackEditor trackEditor = new TrackEditor(null, new SelectionLaneSettings(true));
        final ClipEditorModel model = new ClipEditorModel(null);
        final Parts parts = new Parts();
        final CompingPanel panel = CompingPanel.create(trackEditor, model, null, parts, false, false);
        final TakeLaneSet takes = new TakeLaneSet(null);
        takes.addTake(new TakeLane("Take 1", true));
        takes.addTake(new TakeLane("Take 2", true));
        final TakeLaneSource source = () -> takes;
        model.selectedLaneProperty().setValue(new LaneSelectionItem(source));
        trackEditor.getEditorState().editModeProperty().setValue(EditMode.COMPING);
        // With a panel height of 400 and a split of 0.25, the take lanes get the bottom quarter,
        // so the second part starts at 400 × (1 − 0.25) = 300.
        trackEditor.takeLanesSplitProperty().setValue(0.25);

        panel.layoutAll(200, 400);
        final SplitPanel split = (SplitPanel) panel.getContent();
        assertEquals(List.of(0L, 300L), List.of(split.getFirst().getLocationY(), split.getSecond().getLocationY()));
        final Component newest = trackEditor.getLaneView(parts.lanes.get(0));
        final Component oldest = trackEditor.getLaneView(parts.lanes.get(1));
        // The newest take sits at the top of the stack and the next starts exactly at its height,
        // so lanes stack without gaps.
        assertEquals(List.of(0L, newest.getBoundsHeight()), List.of(newest.getLocationY(), oldest.getLocationY()));
        // Rules out a pass where both lanes have zero height and both sit at 0.
        assertTrue(newest.getBoundsHeight() > 0);
    }

    @Test
    void aSelectionWithoutTakeLanesShowsNoStack()
    {
        final ClipEditorModel model = new ClipEditorModel(null);
        final CompingPanel panel = CompingPanel.create(new TrackEditor(null, new SelectionLaneSettings(false)), model, null, new Parts(), false, false);
        // A plain string as the selected item has no takes, so the switcher shows no stack at all.
        model.selectedLaneProperty().setValue(new LaneSelectionItem("a plain lane"));
        assertNull(takeLaneSwitcher(panel).getCurrent());
    }
}
