package unnamed;

import com.drarovan.base.geom.Span;
import com.drarovan.flt.widget.core.timeline.Session;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.BoolParameterValue;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.ValueProperty;

/**
 * The state of a note editor: its session, the tracks it edits, its settings and modes, the note
 * filter and the selection it displays.
 */
public class EditorModel extends Session implements TrackContainer, LaneModel
{
    public EditorModel(final TrackContainer tracks, final EditorHost host)
    {
        super("note_editor");
        // The tracks are required because the container methods delegate to them; the host may be
        // null.
        assert Preconditions.check(tracks != null);
        this.tracks = tracks;
        this.host = host;
    }

    /** The host of the document edited, or null when the editor has none. */
    public EditorHost getHost()
    {
        return host;
    }

    public TrackContainer getTracks()
    {
        return tracks;
    }

    // The tracks as the editor's container

    @Override
    public Object getModel()
    {
        // Delegated, so the model and the selection come from the tracks, not from this session.
        return tracks.getModel();
    }

    @Override
    public ListenerList<SelectionListener> selectionObservable()
    {
        return tracks.selectionObservable();
    }

    @Override
    public SelectionState getSelection()
    {
        return tracks.getSelection();
    }

    // Settings and modes

    public EditorConfig getSettingsProvider()
    {
        return config;
    }

    /**
     * Returns the same object as getSettingsProvider.
     */
    public EditorConfig getTrackModel()
    {
        return config;
    }

    public EditorSettings getRootSettings()
    {
        return config.getSettings();
    }

    /** Whether the expression lanes are shown. */
    public BoolParameterRef getExpressionParam()
    {
        return expressionParam;
    }

    /** Whether the editor shows only its content, without the clip and channel tabs. */
    public BooleanValue getExpressionSettings()
    {
        return expressionSettings;
    }

    /** The session the editor works in: its own. */
    public Session getSessionRef()
    {
        // Returns this, so the session and the editor model are one object.
        return this;
    }

    /** What the lower part of the editor edits, an {@link EditorMode}. */
    public Property getEditorMode()
    {
        return editorMode;
    }

    /** Where the note lanes come from, a {@link NoteLaneSource}. */
    public Property getNoteSource()
    {
        return noteSource;
    }

    public EditorDisplay getDisplay()
    {
        return display;
    }

    /** The note expression edited, such as "velocity"; null or empty when none. */
    public String getEditMode()
    {
        return editMode;
    }

    public void setEditMode(final String editMode)
    {
        this.editMode = editMode;
    }

    /** The time span of what the painter paints, or null when it paints none. */
    public Span getSpan(final PaintTarget target)
    {
        // Only clip handles have a span; any other target, and null, give null.
        return target instanceof ClipHandle ? new Span(((ClipHandle) target).getStart(), ((ClipHandle) target).getEnd()) : null;
    }

    /** The time span between two x positions at the editor's zoom, in beats. */
    public Span getSpanFor(final double startX, final double endX)
    {
        // At zoom 2 a beat is 64 pixels, so x 320 to 128 gives beats 2 to 5. A zoom of 0 divides
        // by zero and gives infinite or NaN bounds.
        final double pixelsPerBeat = PIXELS_PER_BEAT * zoom.getZoom();
        return new Span(Math.min(startX, endX) / pixelsPerBeat, Math.max(startX, endX) / pixelsPerBeat);
    }

    @Override
    public ZoomModel getZoom()
    {
        return zoom;
    }

    /** The key held on the editor's keyboard, null when none is. */
    @Override
    public ObservedSetting<PressedKey> getPressedKeyProperty()
    {
        return pressedKey;
    }

    /** The editor's lane view, which lays out the keyboard beside the lanes; null until it is made. */
    public LaneHost getLaneHost()
    {
        return laneHost;
    }

    public void setLaneHost(final LaneHost laneHost)
    {
        this.laneHost = laneHost;
    }

    private static final double PIXELS_PER_BEAT = 32.0;

    private final TrackContainer tracks;
    private final EditorHost host;
    /**
     * Each model makes its own settings, parameters and selection; none of them are shared between
     * editors.
     */
    private final EditorConfig config = new EditorConfig(new EditorSettings());
    private final BoolParameterRef expressionParam = new BoolParameterValue(this, "expressions_visible", false);
    private final BooleanValue expressionSettings = new SimpleBooleanValue(false);
    /**
     * The editor starts editing clips, with a lane source made with null and a zoom of 1.
     */
    private final Property editorMode = new ValueProperty(this, EditorMode.CLIP);
    private final Property noteSource = new ValueProperty(this, new NoteLaneSource(null));
    private final EditorDisplay display = new EditorDisplay();
    private final ZoomModel zoom = new ZoomModel(1.0);
    private final ObservedSetting<PressedKey> pressedKey = new ObservedSetting<>(null);
    private LaneHost laneHost;
    private String editMode;
}
