package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineView;

/**
 * Makes the components of a clip editor's panels: the clip content, the note views, the info
 * line, the selection view, the take table and the take lane views.
 */
public interface ClipComponentFactory
{
    /** Whether the rows are drawn compact. */
    boolean isCompact();

    /**
     * The component that shows the clip content.
     */
    Component createClipContent(ClipEditorModel model);

    Component createNoteView(ClipEditorModel model);

    /** The timeline that edits the clip's content; it is a component. */
    TimelineView createContentEditor(ClipEditorModel model, ClipComponentFactory factory, boolean expanded);

    /** The info line shown for the key. */
    Component createInfoLine(ClipEditorModel model, String key);

    /**
     * The view that shows the selection of the given lane.
     */
    Component createSelectionView(ClipLaneView lane);

    Component createTakeTable();

    /**
     * Makes the view of one take lane, given its selection item and the clip lane view it sits in.
     */
    Component createLaneView(TakeLane lane, LaneSelectionItem selection, ClipLaneView laneContext);
}
