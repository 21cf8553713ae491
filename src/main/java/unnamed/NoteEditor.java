package unnamed;

import com.drarovan.flt.app.Application;
import com.drarovan.flt.widget.core.timeline.Session;

/**
 * The note editor of a track, as a clip editor shows it: the ruler over the keyboard, the note lanes
 * and the status line, and the multi-layer panel among the lane headers.
 */
public class NoteEditor extends NoteEditorView
{
    /** Beats the ruler shows from the start. */
    private static final double RULER_BEATS = 16.0;

    public NoteEditor(final ButtonDefinition buttonDefinition, final boolean toolbar)
    {
        assert Preconditions.check(buttonDefinition != null);
        // Kept for addLanes, which builds the multi-layer panel from it and the toolbar flag.
        this.buttonDefinition = buttonDefinition;
        this.toolbar = toolbar;
    }

    public boolean isToolbar()
    {
        return toolbar;
    }

    @Override
    protected Component createContent(final EditorModel model, final Session session)
    {
        final LinearBox content = LinearBox.vertical();
        // The ruler covers beats 0.0 to 16.0 from the start.
        content.add(createRulerView(new NoteSequence(0.0, RULER_BEATS)));
        final LinearBox lanes = LinearBox.horizontal();
        // the keyboard and the note lanes take the room that the ruler and the status line leave
        lanes.setSizePolicy(SizePolicy.EXPANDING);
        // the lane view comes first: it is the host that lays out the keyboard beside it
        final Component laneView = createNoteLaneView(model);
        // Add order sets the layout: the keyboard is added before the lane view, although the lane
        // view was created first.
        lanes.add(createKeyboardView(model));
        lanes.add(laneView);
        content.add(lanes);
        content.add(createStatusView(model));
        return content;
    }

    /** The lane headers, then the multi-layer panel, whose toggle shows and hides the tab bar. */
    @Override
    public void addLanes(final ParameterSnapshot6 lanes)
    {
        super.addLanes(lanes);
        // Added after super's headers, so the panel comes last; the cast throws ClassCastException
        // if the panel is not a LaneHeaderBuilder.
        lanes.addLane((LaneHeaderBuilder) createMultiLayerPanel(getEditorState(), buttonDefinition, toolbar));
    }

    /** The header follows the scale of the arranger's ruler. */
    @Override
    protected HeaderWidget createHeaderWidget()
    {
        return new HeaderWidget(Application.getInstance().getArrangerTimeline().getRuler());
    }

    private final ButtonDefinition buttonDefinition;
    private final boolean toolbar;
}
