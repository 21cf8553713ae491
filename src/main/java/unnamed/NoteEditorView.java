/*
 * Abstract base for a note editor view built on EditorBase, whose concrete header widget and main
 * content come from subclasses. Nothing is usable until attach runs: attach builds the timeline,
 * registers the toggle and action items, the four editor-mode bindings and the fold shortcuts, and
 * puts a change listener on the note filter, which dispose later removes. The lane headers come
 * from addLanes and the tab bar from createTabBar, and both read the session and editor model that
 * attach installed. Drag and area-selection callbacks narrow every range component to the chosen
 * span or push that span to the selectable items. Take stepping and the fold shortcuts change the
 * document's children inside one undo transaction, and do nothing when there is no action binder
 * or transaction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import com.drarovan.base.geom.Margins;
import com.drarovan.base.geom.Side;
import com.drarovan.base.geom.Span;
import com.drarovan.flt.app.Application;
import com.drarovan.flt.document.core.iface.UndoTransaction;
import com.drarovan.flt.widget.core.timeline.ContentFactory;
import com.drarovan.flt.widget.core.timeline.KeyboardFactory;
import com.drarovan.flt.widget.core.timeline.LaneNode;
import com.drarovan.flt.widget.core.timeline.LaneView;
import com.drarovan.flt.widget.core.timeline.NoteLaneFactory;
import com.drarovan.flt.widget.core.timeline.RangeComponent;
import com.drarovan.flt.widget.core.timeline.RulerComponent;
import com.drarovan.flt.widget.core.timeline.RulerFactory;
import com.drarovan.flt.widget.core.timeline.SelectableItem;
import com.drarovan.flt.widget.core.timeline.Session;
import com.drarovan.flt.widget.core.timeline.TimelineContent;
import com.drarovan.flt.widget.core.timeline.TimelineHeader;
import com.drarovan.flt.widget.core.timeline.TimelineModel;
import com.drarovan.graphics.Canvas;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.Container;

public abstract class NoteEditorView extends EditorBase
        implements ModelHolder, Lifecycle {
    /**
     * Registered on the note filter in attach; dispose removes it and sets it to null, so a second
     * dispose skips the removal.
     */
    private ChangeListener changeListener = new ChangeHandler(this);

    /**
     * Shared by every instance; attach binds each descriptor to an action or toggle, and
     * addToolbarItems looks their bindings up again to place them on the toolbar.
     */
    public static final ActionDescriptor foldedNoteLanesToggle = new Action(
            "toggle_folded_note_lanes", EditorContext.DEFAULT_GROUP, false);
    public static final ActionDescriptor expressionVisibilityToggle = new Action(
            "toggle_expression_visibility", EditorContext.DEFAULT_GROUP, false).markVisible();
    public static final ActionDescriptor layerListVisibilityToggle = new Action(
            "toggle_layer_list_visibility", EditorContext.DEFAULT_GROUP, false).markVisible();
    public static final ActionDescriptor microPitchEditingToggle = new Action(
            "toggle_micro_pitch_editing", "device/node.svg", false);
    /**
     * Created in attach and null before it; getTimeline, createNoteLaneView and applyViewport
     * depend on it.
     */
    private TimelineModel timeline;
    /**
     * Assigned only in createHeaderView; getScrollable and revalidateHeader dereference it, so
     * they need the header to have been built first.
     */
    private HeaderWidget contentView;
    private final ListenerList primaryListeners = new ListenerList();
    private final ListenerList secondaryListeners = new ListenerList();

    /**
     * Must be assigned before updateFoldLabel runs, which is why attach creates it before making
     * the first label update.
     */
    private ActionItem foldToggleAction;
    /**
     * The four mode bindings each track one EditorMode value of the model's editor mode, and each
     * one's action switches the model to that value.
     */
    private ToggleBinding velocityMode;
    private ToggleBinding clipMode;
    private ToggleBinding noteChannelMode;
    private ToggleBinding pitchClassMode;

    /**
     * Created lazily by the first addOverlay call, so it stays null until an overlay is added.
     */
    private OverlayMap overlays;
    /**
     * Starts at 0.5 and is handed out as the view's zoom value by getZoomModel.
     */
    private final ZoomModel zoomLevel = new ZoomModel(0.5);
    /**
     * Lane editors that updateDisplay redraws in order of registration; add and remove keep this
     * list free of duplicates.
     */
    private final List<NoteLaneEditor> noteLaneEditors = new ArrayList<>();

    /**
     * Builds a lane header with the default offsets, the "View" button style as lane link and the
     * multi-layer icon. It then passes the icon component and the settings' boolean parameter to
     * the two-argument overload, and returns the builder itself as the component.
     */
    public static Component createMultiLayerPanel(final EditorModel editorModel,
            final ButtonDefinition buttonDefinition, final boolean toolbar) {
        final TimedOffsetValue offset = Offsets.DEFAULT;
        final PushToggleButtonStyle style = buttonDefinition.getStyles().named("View");
        final LaneHeaderBuilder builder = LaneHeaderBuilder.newInstance();
        builder.setDefaultOffset(offset);
        builder.setTimingOffset(offset);
        builder.setLaneLinkable((LaneLinkable) style);
        builder.setIcon("multi_layer.svg");

        final Component iconComponent = builder.getIconComponent();
        final BoolParameterRef toolbar2 = editorModel.getSettingsProvider().getSettings().getBoolParam();
        createMultiLayerPanel(iconComponent, toolbar2);
        return builder;
    }

    /**
     * Subclasses must call attach after construction, because the timeline, header and fold action
     * are all null until then.
     */
    protected NoteEditorView() {
    }

    /**
     * Creates the note editor of the track, attached to the track as its context and to the host
     * of the program's active document, and returns its components.
     */
    public static Component create(final ClipEditorTrack track, final ButtonDefinition buttonDefinition,
            final boolean toolbar) {
        final NoteEditor editor = new NoteEditor(buttonDefinition, toolbar);
        final EditorHost host = new ArrangerEditorHost(Application.getInstance().getActiveDocument());
        // The track serves as the editor context and the new model wraps the same track and host,
        // so the model and context always refer to one track.
        editor.attach(new EditorModel(track, host), track, host);
        return editor.getComponent();
    }

    /**
     * Wires the view to its model, context and host. The model and context must be non-null, and
     * the call order matters: the timeline is built first, then initialize and super.attach run,
     * and only then are the bindings that read the model registered.
     */
    protected final void attach(final EditorModel editorModel, final EditorContext editorContext,
            final EditorHost editorHost) {
        assert Assertions.isTrue(editorModel != null);
        assert Assertions.isTrue(editorContext != null);
        this.timeline = new TimelineModel(Application.getInstance().getUiContext(),
                editorModel.getRootSettings());
        this.initialize(editorHost);
        // Passing the model as the container is what lets getEditorState cast getContainer back to
        // EditorModel later.
        super.attach(editorContext, editorModel, editorModel);
        this.addItem(ToggleBinding.create(NoteEditorView.expressionVisibilityToggle,
                editorModel.getExpressionParam()));
        this.addItem(ToggleBinding.create(NoteEditorView.layerListVisibilityToggle,
                editorModel.getSettingsProvider().getSettings().getBoolParam()));
        // Both take actions run selectPreviousTake and selectNextTake, which change the document
        // through an undo transaction.
        this.addItem(ActionItem.create(TakeActions.PREVIOUS, this::selectPreviousTake));
        this.addItem(ActionItem.create(TakeActions.NEXT, this::selectNextTake));

        final NoteFilterValue noteFilter = editorModel.getNoteFilter();
        // Flips between ALL_NOTES and USED_AND_NAMED_NOTES. Any other current value also leads to
        // ALL_NOTES.
        this.foldToggleAction = ActionItem.create(NoteEditorView.foldedNoteLanesToggle, () -> {
            if (noteFilter.getValue() == NoteFilter.ALL_NOTES) {
                noteFilter.setValue(NoteFilter.USED_AND_NAMED_NOTES);
            } else {
                noteFilter.setValue(NoteFilter.ALL_NOTES);
            }
        });
        this.addItem(this.foldToggleAction);
        // dispose removes this registration again through the same listener field.
        noteFilter.addListener(this.changeListener);
        // Sets the label from the current filter right away, so it is correct before the filter
        // ever changes.
        this.updateFoldLabel((NoteFilter) noteFilter.getValue());

        final Session sessionRef = editorModel.getSessionRef();
        this.addItem(
                ToggleBinding.create(NoteEditorView.microPitchEditingToggle, sessionRef.getMicroPitch()));

        // Each mode toggle shows as active while the model's editor mode equals its enum value,
        // and its action sets that value, so exactly one of the four reads as on at a time.
        this.clipMode = ToggleBinding.create(ShortcutKey.CLIPS_TAB,
                new EnumCondition(editorModel.getEditorMode(), EditorMode.CLIP));
        this.clipMode.setAction(() -> editorModel.getEditorMode().setValue(EditorMode.CLIP));

        this.noteChannelMode = ToggleBinding.create(ShortcutKey.CHANNELS_TAB,
                new EnumCondition(editorModel.getEditorMode(), EditorMode.NOTE_CHANNEL));
        this.noteChannelMode.setAction(() -> editorModel.getEditorMode().setValue(EditorMode.NOTE_CHANNEL));

        this.pitchClassMode = ToggleBinding.create(ShortcutKey.PITCH_CLASS_TAB,
                new EnumCondition(editorModel.getEditorMode(), EditorMode.PITCH_CLASS));
        this.pitchClassMode.setAction(() -> editorModel.getEditorMode().setValue(EditorMode.PITCH_CLASS));

        this.velocityMode = ToggleBinding.create(ShortcutKey.VELOCITY_TAB,
                new EnumCondition(editorModel.getEditorMode(), EditorMode.VELOCITY));
        this.velocityMode.setAction(() -> editorModel.getEditorMode().setValue(EditorMode.VELOCITY));

        this.addItem(this.clipMode);
        this.addItem(this.noteChannelMode);
        this.addItem(this.pitchClassMode);
        this.addItem(this.velocityMode);

        // Both shortcuts end in toggleFold. Only the descriptor differs, and its id names the undo
        // step.
        this.bindShortcut(ShortcutKey.TOGGLE_SELECTION_MODE, this::toggleSelectionMode);
        this.bindShortcut(ShortcutKey.TOGGLE_FOLD, () -> this.toggleFold(ShortcutKey.TOGGLE_FOLD));
        // The listener watches the same display change source that getSelectionModel and getModel
        // return.
        final ViewChangeListener listener = new ViewChangeListener(this);
        editorModel.getDisplay().getChangeSource().addListener(this, listener);
    }

    @Override
    public void dispose() {
        // The null check makes dispose safe to call twice, because the listener is removed only
        // once.
        if (this.changeListener != null) {
            this.getAttachedModel().getNoteFilter().removeListener(this.changeListener);
            this.changeListener = null;
        }
        super.dispose();
    }

    /**
     * Returns the display's change source. getModel returns this same object.
     */
    public SelectionModel getSelectionModel() {
        return this.getEditorState().getDisplay().getChangeSource();
    }

    public ItemSelection getLaneSelection() {
        return this.getEditorState().getDisplay().getLanes();
    }

    public ItemSelection getClipSelection() {
        return this.getEditorState().getDisplay().getClips();
    }

    /**
     * The cast relies on attach having received an EditorContext and fails with ClassCastException
     * otherwise.
     */
    protected EditorContext getEditorTrack() {
        return (EditorContext) super.getContext();
    }

    /**
     * The cast holds because attach passes the EditorModel as the container.
     */
    public EditorModel getEditorState() {
        return (EditorModel) super.getContainer();
    }

    @Override
    protected TimelineHeader createHeaderView() {
        (this.contentView = this.createHeaderWidget()).setModel((TrackContainer) this.getEditorState());
        this.registerHeader(this.contentView);
        return this.contentView;
    }

    @Override
    protected Component createToolbar() {
        final ToolbarBuilder builder = new ToolbarBuilder(this);
        // Links the take lanes to a freshly built content panel and takes its source from the
        // primary settings' track header settings.
        final TakeLaneLink link = TakeLaneLink.create(this, this.getEditorState(),
                this.createContentPanel(), builder, false, true);
        link.setSource(this.getPrimarySettings().getTrackHeader().getSettings());
        return PanelFactory.create(link, true, true);
    }

    @Override
    protected TimelineContent createContentView(final SessionBase sessionBase,
            final ViewOwner viewOwner) {
        // The session must be a timeline Session, or the cast throws ClassCastException.
        return ContentFactory.create((Session) sessionBase, this.getEditorState(),
                this.getContentModel());
    }

    @Override
    public void addLanes(final ParameterSnapshot6 parameterSnapshot) {
        // Clearing first keeps repeated calls from stacking duplicate lanes. The lanes then go in
        // a fixed order: speaker, expression, tuning, automation (when visible), lane resize,
        // followed by whatever the base class adds.
        parameterSnapshot.clear();

        final EditorModel editorState = this.getEditorState();
        final PushToggleButtonStyle style = this.getPrimarySettings().getStyles().named("View");
        final Session session = this.getSession();

        final LaneHeaderBuilder builder2 = LaneHeaderBuilder.newInstance();

        builder2.setDefaultOffset(Offsets.DEFAULT);
        builder2.setTimingOffset(Offsets.DEFAULT);
        builder2.setLaneLinkable((LaneLinkable) style);
        builder2.setIcon("speaker.svg");

        // The speaker lane's icon follows the session display value, and its header shows while
        // the session's boolean parameter is true.
        LaneHeaderBuilder.bindValue(builder2.getIconComponent(), session.getDisplayValue());
        LaneHeaderBuilder.bindValue(builder2.getHeaderComponent(), new BoolCondition(session.getBoolParam()));
        parameterSnapshot.addLane(builder2);

        final LaneHeaderBuilder builder3 = LaneHeaderBuilder.newInstance();
        builder3.setDefaultOffset(Offsets.DEFAULT);
        builder3.setTimingOffset(Offsets.DEFAULT);
        builder3.setLaneLinkable((LaneLinkable) style);
        builder3.setIcon("expression_lane_view.svg");
        // The expression lane's icon edits the expression parameter, and its header shows while
        // the expression settings hold.
        builder3.setValue(builder3.getIconComponent(), editorState.getExpressionParam());

        LaneHeaderBuilder.bindValue(builder3.getHeaderComponent(),
                new BoolCondition(editorState.getExpressionSettings()));
        parameterSnapshot.addLane(builder3);

        final LaneHeaderBuilder builder4 = LaneHeaderBuilder.newInstance();
        builder4.setDefaultOffset(Offsets.DEFAULT);
        builder4.setTimingOffset(Offsets.DEFAULT);
        builder4.setLaneLinkable((LaneLinkable) style);
        builder4.setIcon("device/tune.svg");
        LaneHeaderBuilder.bindValue(builder4.getIconComponent(), session.getMicroPitch());
        // The tuning lane's header shows only when the session's boolean parameter is true and the
        // note filter is ALL_NOTES, so folding the note lanes hides it.
        LaneHeaderBuilder.bindValue(builder4.getHeaderComponent(),
                new AndCondition(new BoolCondition(session.getBoolParam()),
                        new EnumCondition(session.getNoteFilter(), NoteFilter.ALL_NOTES)));
        parameterSnapshot.addLane(builder4);

        final EditorContext primaryModel = (EditorContext) this.getPrimaryModel();
        // The automation lane is added only while the primary model reports automation as visible,
        // and its row follows the comping condition.
        if (primaryModel.isAutomationVisible()) {
            final LaneHeaderBuilder building = LaneHeaderBuilder.newInstance();
            building.setDefaultOffset(Offsets.DEFAULT);
            building.setTimingOffset(Offsets.DEFAULT);
            building.setLaneLinkable((LaneLinkable) style);
            building.setIcon("automation.svg");
            building.setValue(building.getIconComponent(), primaryModel.getAutomationParam());
            this.bindValue(building.getRowComponent(), this.createCompingRow());
            parameterSnapshot.addLane(building);
        }

        final LaneHeaderBuilder builder5 = LaneHeaderBuilder.newInstance();
        builder5.setDefaultOffset(Offsets.DEFAULT);
        builder5.setTimingOffset(Offsets.DEFAULT);
        builder5.setLaneLinkable((LaneLinkable) style);
        builder5.setIcon("note_lane_resize.svg");
        builder5.setValue(builder5.getIconComponent(), session.getLaneHeight());
        // The resize lane's header needs both the expression settings and the session's resize
        // state to be true.
        LaneHeaderBuilder.bindValue(builder5.getHeaderComponent(),
                new AndCondition(editorState.getExpressionSettings(), session.getResizeState()));
        parameterSnapshot.addLane(builder5);
        super.addLanes(parameterSnapshot);
    }

    /**
     * True only while the session's boolean parameter is on and its comping settings equal
     * LaneMode.COMPING.
     */
    public Condition createCompingRow() {
        final EnumCondition compingMode = new EnumCondition(this.getSession().getCompingSettings(),
                LaneMode.COMPING);
        final BoolParameterRef boolParam = this.getSession().getBoolParam();
        return new BoolCondition(new AndCondition(boolParam, compingMode));
    }

    protected LaneView createNoteLaneView(final EditorModel editorModel) {
        // Uses the timeline created in attach, so it must be called after attach.
        final LaneView laneView = LaneView.create(editorModel, this.getTimeline());

        final RulerSettings items = editorModel.getTrackModel().getConfig().getSettings().getRuler();
        // The track config's ruler items are bound as actions on the lane's own action binder.
        this.bindActions(laneView.getActionBinder(), items.getItems());
        laneView.addItem(new LaneDecoration(this.viewContext));

        return laneView;
    }

    protected Component createRulerView(final NoteSequence sequence) {
        final RulerComponent create = RulerFactory.create(sequence, this);
        create.setStyle(RulerOptions.defaults());
        return create;
    }

    protected Component createKeyboardView(final EditorModel editorModel) {
        return KeyboardFactory.create(editorModel);
    }

    protected Component createMiniMap(final EditorHost editorHost) {
        return MiniMapFactory.create(editorHost);
    }

    protected Component createStatusView(final EditorModel editorModel) {
        return StatusView.create(editorModel, this);
    }

    /**
     * Supplies the header widget that createHeaderView configures and stores.
     */
    protected abstract HeaderWidget createHeaderWidget();

    @Override
    protected ViewInfo getViewInfo() {
        return this.getSession().getInfo();
    }

    /**
     * The tab bar is rebuilt whenever the expression settings change. When they are true, it shows
     * only the subclass content. When false, that content becomes the clips tab beside a channels
     * tab, with track tabs and toolbar items added. The header holding it sits on the right side
     * and follows the settings' boolean parameter.
     */
    @Override
    protected Component createTabBar() {
        final EditorModel editorState = this.getEditorState();
        final Session session = this.getSession();
        final EditorSettings settings = editorState.getSettingsProvider().getSettings();
        final TrackBank track = this.getTrackBank();

        final ToggleBuilder<Boolean> builder = ToggleBuilder.create();
        builder.setFactory(c -> {
            // The content is built before the branch, so both results contain a fresh copy from
            // createContent.
            final Component content = this.createContent(editorState, session);
            if (c) {
                return content;
            }
            final ToggleBuilder<NoteLaneSource> builder2 = ToggleBuilder.create();
            builder2.setFactory(noteLaneSource -> {
                // The channels tab is rebuilt from the model's note source and shows nothing while
                // the source is null.
                return (noteLaneSource.getSource() != null)
                        ? NoteLaneFactory.create(noteLaneSource.getSource(), noteLaneSource,
                                editorState, this)
                        : null;
            });
            ToggleBuilder.bindTo(builder2.getListeners(), editorState.getNoteSource());
            final TabContent create = TabContent.create();
            create.setSource(track.getTracks());
            create.addItem(Spacers.create());
            create.setLayout(Dividers.create());
            final TabGroup tabGroup = TabGroup.create();
            // Starts on the first tab, the clips tab, and tabs cannot be closed.
            tabGroup.setIndex(0);
            tabGroup.setTheme((TabTheme) this.getPrimarySettings().getTabTheme());
            tabGroup.setHeader((TabHeader) create);
            tabGroup.setClosable(false);
            final TabItem clipsTab = tabGroup.addTab(ToolbarLabels.get(this.getClipsTabKey()), content);
            final TabItem channelsTab = tabGroup.addTab(ToolbarLabels.get(this.getChannelsTabKey()), builder2);
            // Tooltip keys are the tab key plus ".tooltip", for example
            // "note_editor.clips_tab.tooltip".
            clipsTab.getTabLabel().setTooltip(ToolbarLabels.get(this.getClipsTabKey() + ".tooltip"));
            channelsTab.getTabLabel().setTooltip(ToolbarLabels.get(this.getChannelsTabKey() + ".tooltip"));
            this.addToolbarItems(tabGroup.build(), new ToolbarItemSet(settings.getItems()));
            // Places the track tab header and the tab group together, with the bar following the
            // track selection.
            final BarComponent bar = BarComponent.create(
                    ParameterSnapshot6.create(0, new Component[] {
                            create, tabGroup
                    }), 1);
            bar.setSource(track.getSelection());
            return bar;
        });
        ToggleBuilder.bindTo(builder.getListeners(), editorState.getExpressionSettings());
        final HeaderBuilder headerBuilder = HeaderBuilder.create(builder, Side.RIGHT);
        HeaderBuilder.bindTo(headerBuilder.getContent(), settings.getBoolParam());
        return headerBuilder;
    }

    /**
     * Subclasses can override both keys to change the tab labels and their derived tooltip keys.
     */
    protected String getChannelsTabKey() {
        return "note_editor.channels_tab";
    }

    protected String getClipsTabKey() {
        return "note_editor.clips_tab";
    }

    protected abstract Component createContent(final EditorModel p0, final Session p1);

    public boolean isEditable() {
        // Editing is allowed exactly when the view is not busy.
        return !this.isBusy();
    }

    @Override
    protected GridRange getRange() {
        return this.getSession().getGrid();
    }

    @Override
    protected void onModelChanged(final ModelChange modelChange) {
        super.onModelChanged(modelChange);
        // After the base handling, forwards the editor taken from the change's settings command to
        // updateModel.
        this.updateModel(modelChange.getSettings().getCommand().getEditor());
    }

    @Override
    protected void updateModel(final ModelChange modelChange) {
        super.updateModel(modelChange);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // After the base layout, every lane node in a note lane group takes that group's margins,
        // so the lanes line up with their group.
        for (final NoteLaneGroup group : this.getChildren(NoteLaneGroup.class)) {
            final Margins margins = group.getMargins();
            for (final LaneNode node : group.getChildren(LaneNode.class)) {
                node.setMargins(margins);
            }
        }
    }

    @Override
    protected void applyViewport(final Viewport viewport) {
        super.applyViewport(viewport);
        // Keeps the timeline's bounds equal to the view's bounds after every viewport change. This
        // needs attach to have created the timeline.
        this.timeline.setBounds(this.bounds);
    }

    @Override
    public void addToolbarItems(final Component component, final ToolbarItems toolbarItems) {
        super.addToolbarItems(component, toolbarItems);
        toolbarItems.add(this.getActionBinding(NoteEditorView.layerListVisibilityToggle));
        // The value must be a non-null Boolean. The expression-visibility and fold toggles are
        // added only while the expression settings are false, while the layer-list toggle is
        // always added.
        if (!(Boolean) this.getEditorState().getExpressionSettings().getValue()) {
            toolbarItems.add(this.getActionBinding(NoteEditorView.expressionVisibilityToggle));
            toolbarItems.add(this.getActionBinding(NoteEditorView.foldedNoteLanesToggle));
        }
    }

    @Override
    public ScrollState getScrollable() {
        return this.contentView.getScrollModel();
    }

    public void revalidateHeader() {
        this.contentView.revalidate();
    }

    public ActionBinder getDocumentModel() {
        // Callers check the result for null and then do nothing, but the assertion requires a
        // document to be present.
        assert Assertions.isTrue(this.document != null);
        return this.document.getActionBinder();
    }

    public TimelineModel getTimeline() {
        return this.timeline;
    }

    /**
     * Works only when the painter is visible and the model yields a span for it. When a drag
     * starts, each range component is cut down to its overlap with the span widened by 3 on the
     * left and 4 on the right. For example, span 10..20 gives 7..24, so range 0..100 becomes 7..24
     * and range 15..22 stays 15..22. Otherwise the painter becomes the only selected item and
     * every selectable item is updated with the span.
     */
    @Override
    public void onDragUpdate(final DocumentPainter painter, final double mouseX, final boolean isMouseDown,
            final boolean startDrag) {
        super.onDragUpdate(painter, mouseX, isMouseDown, startDrag);
        final EditorModel editorState = this.getEditorState();
        final Span span = painter.isVisible() ? editorState.getSpan((PaintTarget) painter) : null;
        if (span != null) {
            if (startDrag) {
                if (painter.isVisible()) {
                    final double start = span.getStart() - 3.0;
                    final double end = span.getEnd() + 3.0 + 1.0;
                    this.getDescendants(RangeComponent.class, true)
                            .forEach(range -> range.setRange(Math.max(range.getStart(), start),
                                    Math.min(range.getEnd(), end), false));
                }
            } else {
                editorState.getSessionRef().setSelected(Collections.singletonList(painter));
                this.getDescendants(SelectableItem.class, true).forEach(item -> item.update(span, true));
            }
        }
    }

    /**
     * When the selection is changing, each range component takes the span widened by 3 on both
     * sides, clamped between that range's own start and end. Otherwise, every selectable item is
     * updated with the span. A null span leaves everything unchanged.
     */
    @Override
    public void onSelectArea(final double startX, final double endX, final boolean changingSelection) {
        super.onSelectArea(startX, endX, changingSelection);
        final Span spanFor = this.getEditorState().getSpanFor(startX, endX);
        if (spanFor != null) {
            if (changingSelection) {
                this.getDescendants(RangeComponent.class, true).forEach(range -> {
                    final double n = spanFor.getStart() - 3.0;
                    final double n2 = spanFor.getEnd() + 3.0;
                    final double start = range.getStart();
                    final double end = range.getEnd();
                    range.setRange(MathUtils.clamp(n, start, end), MathUtils.clamp(n2, start, end),
                            false);
                });
            } else {
                this.getDescendants(SelectableItem.class, true).forEach(item -> item.update(spanFor, true));
            }
        }
    }

    public Session getSession() {
        // The session set up by the base class must be a timeline Session, or this cast fails.
        return (Session) super.getSessionBase();
    }

    public ListenerList getPrimaryListeners() {
        return this.primaryListeners;
    }

    public ListenerList getSecondaryListeners() {
        return this.secondaryListeners;
    }

    public void addOverlay(final OverlayKind overlayKind, final Component component) {
        // Creates the map on first use, so views without overlays never allocate one.
        if (this.overlays == null) {
            this.overlays = new OverlayMap();
        }
        this.overlays.add(overlayKind, component);
    }

    public ZoomValue getZoomModel() {
        return this.zoomLevel;
    }

    /**
     * ALL_NOTES shows the "unselected" label, and any other filter value, null included, shows the
     * "selected" one. This requires foldToggleAction to exist, so it only works after attach has
     * created it.
     */
    protected void updateFoldLabel(final NoteFilter noteFilter) {
        if (noteFilter == NoteFilter.ALL_NOTES) {
            this.foldToggleAction.setName(ToolbarLabels.get("action.toggle_folded_note_lanes.unselected"));
        } else {
            this.foldToggleAction.setName(ToolbarLabels.get("action.toggle_folded_note_lanes.selected"));
        }
    }

    @Override
    protected boolean supportsDrag() {
        return true;
    }

    @Override
    protected void updateDisplay(final Canvas canvas) {
        super.updateDisplay(canvas);
        // Each registered lane editor draws on the same canvas after the base display update, in
        // order of registration.
        for (final NoteLaneEditor editor : this.noteLaneEditors) {
            editor.update(canvas);
        }
    }

    /**
     * The editor must be non-null and not yet registered. Adding it invalidates the lanes so they
     * are rebuilt.
     */
    public void addNoteLaneEditor(final NoteLaneEditor noteLaneEditor) {
        assert Assertions.isTrue(noteLaneEditor != null);
        assert Assertions.isTrue(!this.noteLaneEditors.contains(noteLaneEditor));
        this.noteLaneEditors.add(noteLaneEditor);
        this.invalidateLanes();
    }

    /**
     * The editor must be non-null and already registered. Removing it invalidates the lanes.
     */
    public void removeNoteLaneEditor(final NoteLaneEditor noteLaneEditor) {
        assert Assertions.isTrue(noteLaneEditor != null);
        assert Assertions.isTrue(this.noteLaneEditors.contains(noteLaneEditor));
        this.noteLaneEditors.remove(noteLaneEditor);
        this.invalidateLanes();
    }

    /**
     * Passes the same zoom step to every StatusView and LaneView found under this view.
     */
    public void applyZoom(final int n) {
        ComponentUtil.forEach(this, StatusView.class,
                (Consumer<StatusView>) statusView -> statusView.applyZoom(n));
        ComponentUtil.forEach(this, LaneView.class,
                (Consumer<LaneView>) laneView -> laneView.applyZoom(n));
    }

    /**
     * Within one undo step named "Select Previous Take", each TakeHolder child moves to the take
     * after its current one in its take list. Holders whose current take is missing from the list,
     * or is already the last one, are left alone. With three takes, index 1 becomes index 2, and
     * index 2 stays as it is.
     */
    private void selectPreviousTake() {
        final ActionBinder documentModel = this.getDocumentModel();
        if (documentModel == null) {
            return;
        }
        final UndoTransaction transaction = documentModel.getTransaction();
        if (transaction == null) {
            return;
        }
        transaction.begin("Select Previous Take", false);
        final List<? extends Container> children = (List<? extends Container>) documentModel.getModel()
                .getChildren();
        for (final Container element : children) {
            if (element instanceof TakeHolder) {
                final TakeHolder holder = (TakeHolder) element;
                final Take take = holder.getTake();
                final TakeList takes = holder.getTakeList(TakeList.class);
                final int index = takes.indexOf(take);
                if (index == -1) {
                    continue;
                }
                if (index + 1 >= takes.size()) {
                    continue;
                }
                holder.setTake(takes.get(index + 1));
            }
        }
        transaction.end(false);
    }

    /**
     * Within one undo step named "Select Next Take", each TakeHolder child moves to the take
     * before its current one. Holders at index 0, or whose take is not in the list, are left
     * unchanged. With three takes, index 2 becomes 1, and index 0 stays.
     */
    private void selectNextTake() {
        final ActionBinder documentModel = this.getDocumentModel();
        if (documentModel == null) {
            return;
        }
        final UndoTransaction transaction = documentModel.getTransaction();
        if (transaction == null) {
            return;
        }
        transaction.begin("Select Next Take", false);
        final List<? extends Container> children = (List<? extends Container>) documentModel.getModel()
                .getChildren();
        for (final Container element : children) {
            if (element instanceof TakeHolder) {
                final TakeHolder holder = (TakeHolder) element;
                final Take take = holder.getTake();
                final TakeList takes = holder.getTakeList(TakeList.class);
                final int index = takes.indexOf(take);
                if (index == -1) {
                    continue;
                }
                if (index <= 0) {
                    continue;
                }
                holder.setTake(takes.get(index - 1));
            }
        }
        transaction.end(false);
    }

    /**
     * Does nothing when the edit mode is null, empty, "velocity" or "spread", or when there is no
     * binder or transaction. Otherwise, within one undo step named by the descriptor's id, it
     * writes the edit mode string into the expression parameter of each NoteExpressionItem's
     * owner.
     */
    private void toggleFold(final ActionDescriptor actionDescriptor) {
        assert Assertions.check(actionDescriptor != null);
        final String editMode = this.getEditorState().getEditMode();
        if (editMode == null || editMode.isEmpty()) {
            return;
        }
        if (editMode.equals("velocity") || editMode.equals("spread")) {
            return;
        }
        final ActionBinder documentModel = this.getDocumentModel();
        if (documentModel == null) {
            return;
        }
        final UndoTransaction transaction = documentModel.getTransaction();
        if (transaction == null) {
            return;
        }
        transaction.begin(actionDescriptor.getId(), false);
        // Remembers the owners already written, so several items sharing one owner cause only one
        // write.
        final Set<ParameterOwner> set = new HashSet<>();
        for (final Container element : documentModel.getModel().getChildren()) {
            if (element instanceof NoteExpressionItem) {
                final NoteExpressionItem item = (NoteExpressionItem) element;
                final ExpressionOwner parameter = item.getParameter();
                if (set.contains(parameter)) {
                    continue;
                }
                final ExpressionParameter parameterRef = parameter.getParameterRef();
                if (editMode == null) {
                    parameterRef.resetValue();
                } else {
                    parameterRef.setValue(editMode);
                }
                set.add(parameter);
            }
        }
        transaction.end(false);
    }

    /**
     * Runs the same fold logic, but the selection-mode descriptor's id names the undo step.
     */
    private void toggleSelectionMode() {
        this.toggleFold(ShortcutKey.TOGGLE_SELECTION_MODE);
    }

    @Override
    public TrackContainer getContainer() {
        // Exposes the editor model as the track container, the same object getEditorState returns.
        return this.getEditorState();
    }

    @Override
    protected ViewOwner getContext() {
        return this.getEditorTrack();
    }

    @Override
    public SessionBase getSessionBase() {
        return this.getSession();
    }

    @Override
    public Object getModel() {
        // Returns the selection model, the display change source that attach listens to.
        return this.getSelectionModel();
    }
}
