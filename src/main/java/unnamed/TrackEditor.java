package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.ValueProperty;

/**
 * The editor of a track's clips: its edit modes, its selection lane, the scroll position of its
 * clip view, the info lines and selection views its panels made, and the view of each take lane.
 */
public class TrackEditor
{
    public TrackEditor(final ClipLaneView laneContext, final SelectionLaneSettings selectionLaneSettings)
    {
        assert Preconditions.check(selectionLaneSettings != null);
        this.laneContext = laneContext;
        this.selectionLaneSettings = selectionLaneSettings;
    }

    public EditorState getEditorState()
    {
        return editorState;
    }

    public SelectionLaneSettings getSelectionLaneSettings()
    {
        return selectionLaneSettings;
    }

    /** The clip lane the editor's lane views are made for. */
    public ClipLaneView getLaneContext()
    {
        return laneContext;
    }

    public ScrollPositionSource getClipScrollPosition()
    {
        return clipScrollPosition;
    }

    /** The info lines of the editor's panels. */
    public List<Component> getInfoLines()
    {
        // The live list, not a copy: additions by panels show here directly.
        return infoLines;
    }

    /** The selection views of the editor's panels. */
    public List<Component> getSelectionViews()
    {
        // The live list, not a copy.
        return selectionViews;
    }

    /** Whether the editor shows the selection lane: a Boolean. */
    public Property selectionLaneVisibleProperty()
    {
        return selectionLaneVisible;
    }

    /** The proportion the take lanes take of the editor: a Number, or null for the panel's own. */
    public Property takeLanesSplitProperty()
    {
        return takeLanesSplit;
    }

    /** Keeps the view shown for the take lane, so that it can be found again. */
    public void registerLaneView(final TakeLane lane, final Component view)
    {
        assert Preconditions.check(lane != null && view != null);
        // Registering a lane again replaces its earlier view.
        laneViews.put(lane, view);
    }

    /** The view shown for the take lane, or null. */
    public Component getLaneView(final TakeLane lane)
    {
        return laneViews.get(lane);
    }

    private final ClipLaneView laneContext;
    private final SelectionLaneSettings selectionLaneSettings;
    private final EditorState editorState = new EditorState();
    /**
     * This runs before the constructor body, so laneContext and selectionLaneSettings are still
     * null when the scroll position receives the editor.
     */
    private final ScrollPositionSource clipScrollPosition = new ScrollPositionSource(this);
    private final List<Component> infoLines = new ArrayList<>();
    private final List<Component> selectionViews = new ArrayList<>();
    /**
     * The selection lane is shown by default.
     */
    private final ValueProperty selectionLaneVisible = new ValueProperty(this, Boolean.TRUE);
    /**
     * Null until set, which leaves the proportion to the panel.
     */
    private final ValueProperty takeLanesSplit = new ValueProperty(this, null);
    /**
     * Keyed by the lane's equals and hashCode; views stay until replaced.
     */
    private final Map<TakeLane, Component> laneViews = new HashMap<>();
}
