/*
 * Builds the clip editor panel for one track as a tree of switchers and split panels whose keys,
 * sizes and visibility are bound to properties of the clip model, its editor state and the track
 * editor. The top part switches between the clip content view and, by note edit mode, a note view
 * or a channel-wrapped content editor, with an info line below it. When the track's selection lane
 * is available, a selection view is split beneath that, and the bottom part shows the take-lane
 * stack for the selected lane. Components come from the ClipComponentFactory, and the info line,
 * selection view and lane views are registered back with the track editor. Instances are built
 * through create, which calls initialize and then finishInit.
 */
package unnamed;

import com.drarovan.base.geom.LongRect;
import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.widget.core.timeline.TimeConverter;
import com.drarovan.flt.widget.core.timeline.TimelineEditor;
import com.drarovan.flt.widget.core.timeline.TimelineView;
import com.drarovan.flt.widget.theme.PanelTheme;
import com.drarovan.ramona.core.AbstractNode;
import java.util.Comparator;

public class CompingPanel extends EditorPanel implements ThemedView {

    /**
     * Runs initialize, which builds and binds the whole component tree, before finishInit; the
     * assertion checks that the panel reports itself initialized, and it runs only when assertions
     * are enabled.
     */
    public static CompingPanel create(TrackEditor trackEditor, ClipEditorModel clipInfo, ClipLaneView clipLaneView, ClipComponentFactory clipComp, boolean mpeAutomation, boolean fullClipEditorOn) {
        CompingPanel clipWindow = new CompingPanel();
        clipWindow.initialize(trackEditor, clipInfo, clipLaneView, clipComp, mpeAutomation, fullClipEditorOn);
        clipWindow.finishInit();
        assert ValueChecks.check(clipWindow.isInitialized());
        return clipWindow;
    }

    /**
     * Left empty because all setup happens in initialize, so a bare instance has no content until
     * initialize runs.
     */
    protected CompingPanel() {
    }

    @SuppressWarnings("unchecked")
    protected final void initialize(TrackEditor trackEditor, ClipEditorModel model,
                              ClipLaneView lane, ClipComponentFactory comp, boolean expanded, boolean fullClipEditor) {
        assert ValueChecks.check(model != null);
        assert ValueChecks.verify(comp != null);

        // Base setup and the model must be in place before the bindings below, which read from the
        // model.
        super.initBase();
        setModel(model);

        final EditorState state = model.getState();
        final SelectionLaneSettings laneTrackEditor = trackEditor.getSelectionLaneSettings();
        // Kept in a field because buildLaneStack, called later from the bottom switcher's factory,
        // binds the lane stack's visibility to this state's edit mode.
        this.compingData = trackEditor.getEditorState();

        final SwitcherPanel clipContent = SwitcherPanel.create();
        // The key is the Boolean clip-content flag: true shows the clip content in a scroll panel
        // tied to the track editor's clip scroll position, and false shows a second switcher keyed
        // by note edit mode.
        clipContent.setFactory(mh -> {
            Boolean mode = (Boolean) mh;
            if (mode) {
                final Component clipContentComp = this.createMainContent(comp, model);
                return wrapContent(clipContentComp, fullClipEditor, trackEditor.getClipScrollPosition());
            } else {
                final SwitcherPanel noteEdSwitcher = SwitcherPanel.create();
                // ALL_NOTES shows the note view unwrapped and without a scroll panel; any other
                // mode shows the content editor, wrapped by ChannelView and scrolled with the
                // model's note scroll position.
                noteEdSwitcher.setFactory(key -> {
                    final NoteEditMode noteMode = (NoteEditMode)key;
                    if (noteMode.equals(NoteEditMode.ALL_NOTES)) {
                        return this.createHeader(comp, model);
                    }
                    final TimelineView clipEd = this.createContentView(model, comp, fullClipEditor);
                    final Component channelView = ChannelView.wrap((Component) clipEd, false, true);
                    return wrapContent(channelView, fullClipEditor, model.getNoteScrollPosition());
                });
                noteEdSwitcher.bindProperty(noteEdSwitcher.keyProperty(), state.noteEditModeProperty());
                return noteEdSwitcher;
            }
        });
        this.bind(clipContent.keyProperty(), model.clipContentProperty());
        clipContent.setLayout(new SizeLayout(100L));

        final SwitcherPanel infoLine = SwitcherPanel.create();
        infoLine.setLayout(new SizeLayout(50L));
        infoLine.setFactory(key -> {
            final Component result = comp.createInfoLine(model, (String) key);
            return result;
        });
        bind(infoLine.keyProperty(), model.infoLineKeyProperty());
        // The info line is visible only while the model asks for it and the clip content flag is
        // off, so it never shows beneath the clip content.
        bind(infoLine.visibleProperty(), new AndCondition(model.infoLineVisibleProperty(), new NotCondition(model.clipContentProperty())));
        trackEditor.getInfoLines().add(infoLine);

        final SplitPanel mainSplit = SplitPanel.create(Orientation.VERTICAL);
        mainSplit.setResizable(false);
        mainSplit.setCollapsible(true);
        mainSplit.setResizePolicy(3);
        mainSplit.setSplitterMode(SplitterMode.SPLITTER_SETS_SECOND_SIZE);
        // Clip content goes on top and the info line below; the info line's size follows the
        // model's info line size, and the splitter sets that second size.
        mainSplit.setFirst(clipContent);
        mainSplit.setSecond((PortBase) infoLine);
        bind(mainSplit.dividerVisibleProperty(), new NotCondition(mainSplit.visibleProperty()));
        bind(mainSplit.splitValueProperty(), model.infoLineSizeProperty());
        // Hides the info-line half whenever the model marks the info line invisible.
        bind(mainSplit.secondHiddenProperty(), new NotCondition(model.infoLineVisibleProperty()));

        SplitPanel withSelection;

        // Without an available selection lane, mainSplit itself becomes the upper part of the
        // layout.
        if (laneTrackEditor.isAvailable()) {
            final Component selComp = comp.createSelectionView(lane);
            trackEditor.getSelectionViews().add(selComp);

            final SplitPanel splitSel = SplitPanel.create(Orientation.VERTICAL);
            splitSel.setResizable(false);
            splitSel.setCollapsible(true);
            splitSel.setResizePolicy(1);
            splitSel.setMinimumSecondSize((0));
            splitSel.setSplitterMode(SplitterMode.SPLITTER_SETS_SECOND_SIZE);


            splitSel.setFirst(mainSplit);
            splitSel.setSecond((PortBase) selComp);

            this.bind(splitSel.splitValueProperty(), laneTrackEditor.splitSizeProperty());
            // The selection view shows only when both the lane settings and the track editor mark
            // the selection lane visible; otherwise its half is hidden.
            this.bind(splitSel.secondHiddenProperty(), new NotCondition(new AndCondition(laneTrackEditor.selectionVisibleProperty(), trackEditor.selectionLaneVisibleProperty())));
            withSelection = splitSel;
        } else {
            withSelection = mainSplit;
        }
        final SwitcherPanel bottomSwitcher = SwitcherPanel.create();
        // Builds a take-lane stack only for a LaneSelectionItem whose target is a TakeLaneSource;
        // any other selected item, including null, yields null.
        bottomSwitcher.setFactory(entity -> {
            if (entity instanceof LaneSelectionItem) {
                LaneSelectionItem wrapper = (LaneSelectionItem) entity;
                final Object clipPtr = wrapper.getTarget();
                if (clipPtr instanceof TakeLaneSource) {
                    final TakeLaneSource takeLaneSource = (TakeLaneSource) clipPtr;
                    return this.buildLaneStack(takeLaneSource, wrapper, model, trackEditor, comp);
                }
            }
            return null;
        });
        this.bind(bottomSwitcher.itemProperty(), model.selectedLaneProperty());

        // Puts the upper layout above the selected lane's stack; the splitter sets the lower
        // part's proportion, which starts from the style's lane proportion and is bound to the
        // track editor's take-lane split.
        final SplitPanel thirdSplit = SplitPanel.createWith(Orientation.VERTICAL, withSelection, bottomSwitcher);
        thirdSplit.setResizePolicy(1);
        thirdSplit.setProportion(this.getStyle().getLaneSplitProportion());
        thirdSplit.setSplitterMode(SplitterMode.SPLITTER_SETS_SECOND_PROPORTION);
        this.bind(thirdSplit.splitValueProperty(), trackEditor.takeLanesSplitProperty());
        this.setContent(thirdSplit);
    }

    /**
     * Wraps the lane list and take table in a placeholder whose insertion points come from
     * TakeLaneInsertionPointFactory, and shows it only in comping edit mode.
     */
    private Component buildLaneStack(final TakeLaneSource dataProvider,
                                     final LaneSelectionItem pp, final ClipEditorModel model, final TrackEditor trackEditor, final ClipComponentFactory comp) {
        final Component laneInfo = buildLaneContent(dataProvider, pp, trackEditor, comp);

        final InsertionPointBasedPlaceholder stack = InsertionPointBasedPlaceholder.create(
                ChannelView.wrap(laneInfo, false, true),
                new TakeLaneInsertionPointFactory(this, dataProvider, model)
        );
        // Draws the drop marker across the take lanes' time span, from time 0 to their length,
        // converted to x by the TimelineEditor ancestor of this panel. For example, if 0 maps to
        // 40 and the length to 440, the marker starts at x 40 with width 400 and the component's
        // full height. With no such ancestor, nothing is drawn.
        stack.setPainter((c, itemEntry, context) -> {
            final TimelineEditor clipEditor = (TimelineEditor) this.findAncestor(TimelineEditor.class);
            if(clipEditor == null){
                return;
            }
            final TimeConverter timePosConverter = clipEditor.getTimeConverter();
            final double startX = timePosConverter.toPosition(0.0);
            final double endX = timePosConverter.toPosition(dataProvider.getTakeLanes().getLength());
            final LongRect bounds = new LongRect((long)startX, 0L, (long) (endX-startX), c.getHeight());
            c.getTheme().paintDropMarker(c, itemEntry, bounds, null);
        });
        // Reads compingData, assigned in initialize, so the stack is hidden whenever that state's
        // edit mode is not COMPING.
        final ModeCondition info = new ModeCondition(this.compingData.editModeProperty(), EditMode.COMPING);
        bind(stack.visibleProperty(), info);
        return stack;
    }

    /**
     * Builds a one-column, vertically scrolled list of the active takes in reverse take-set order,
     * stacked with the take table, which is shown only while that list has items.
     */
    private Component buildLaneContent(final TakeLaneSource dataProvider, final LaneSelectionItem pp,
                                       final TrackEditor trackEditor, final ClipComponentFactory comp) {
        final ListPanel laneList = ListPanel.create();
        laneList.setColumnCount(1);
        // Compact factories get the style's compact row style, and all others get the regular row
        // style.
        laneList.setRowStyle(comp.isCompact() ? (TargetRef) getStyle().getCompactRowStyle() : (TargetRef) getStyle().getRowStyle());
        laneList.setItemFactory((lh) -> {
            return this.createLane(trackEditor, comp, pp, (TakeLane) lh);
        });
        final TakeLaneSet compCtx = dataProvider.getTakeLanes();
        final SortedItemList sorted = new SortedItemList(compCtx.getTakes());
        // Compares the right take's index against the left's, which reverses the order: takes at
        // indices 0, 1 and 2 are listed as 2, 1, 0.
        sorted.setComparator((Comparator<AbstractNode>) (left, right) -> {
            final Integer leftIndex = compCtx.indexOf((TakeLane) right);
            final Integer rightIndex = compCtx.indexOf((TakeLane) left);
            return Integer.compare(leftIndex, rightIndex);
        });
        // Only takes that pass the take set's active filter reach the list, and the table's shown
        // state depends on this filtered list.
        final ActiveItemList sortedList = new ActiveItemList(sorted, compCtx.activeTakesFilter());
        laneList.setItems(sortedList);
        final ScrollPanel scroll = ScrollPanel.wrap(laneList);
        scroll.setHorizontalScrolling(false);
        scroll.setVerticalScrolling(true);
        final SizeLayout scrollLayout = new SizeLayout(116L);
        scroll.setLayout(scrollLayout);
        // Binds the list's vertical scroll position to the selection item's scroll position
        // property.
        this.bind(scroll.getVerticalScrollBar().valueProperty(), pp.scrollPositionProperty());

        final Component table = comp.createTakeTable();
        this.bind(table.shownProperty(), new NotEmptyCondition(sortedList));
        return ParameterSnapshot6.stack((0), scroll, table);
    }


    /**
     * Each lane view is registered with the track editor under its take lane when the list's item
     * factory creates it.
     */
    private Component createLane(final TrackEditor trackEditor, final ClipComponentFactory comp, final LaneSelectionItem pp, final TakeLane lh) {
        final Component result = comp.createLaneView(lh, pp, trackEditor.getLaneContext());
        trackEditor.registerLaneView(lh, result);
        return result;
    }

    /**
     * createHeader, createContentView and createMainContent are overridable hooks, and each one
     * delegates straight to the component factory.
     */
    protected Component createHeader(final ClipComponentFactory comp, final ClipEditorModel model) {
        return comp.createNoteView(model);
    }

    protected TimelineView createContentView(final ClipEditorModel model,
                                    final ClipComponentFactory comp, boolean expanded) {
        return comp.createContentEditor(model, comp, expanded);
    }

    protected Component createMainContent(final ClipComponentFactory comp, final ClipEditorModel model) {
        return comp.createClipContent(model);
    }

    /**
     * Puts content in a borderless, vertically scrolling panel that fits its content only when
     * expanded; the scroll bar is bound to the given position source, and it stays unbound when
     * that source is null.
     */
    private Component wrapContent(final Component clipContentComp, boolean expanded, final ScrollPositionSource overlay) {
        final ScrollPanel scrollPanel = ScrollPanel.wrap(clipContentComp);
        scrollPanel.setHorizontalScrolling(false);
        scrollPanel.setVerticalScrolling(true);
        scrollPanel.setBorderVisible(false);
        scrollPanel.setFitContent(expanded);
        final SizeLayout scQuarterLayout = new SizeLayout(100L);
        scrollPanel.setLayout(scQuarterLayout);
        if (overlay != null) {
            this.bind(scrollPanel.getVerticalScrollBar().valueProperty(), overlay);
        }
        return scrollPanel;
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    /**
     * The cast requires the panel's theme to be a PanelTheme; any other theme type throws
     * ClassCastException here and in getTheme, which returns this value.
     */
    public PanelTheme getPanelTheme() {
        return (PanelTheme) super.getTheme();
    }

    @Override
    public ComponentTheme getTheme() {
        return getPanelTheme();
    }


    /**
     * Null until initialize assigns it.
     */
    private EditorState compingData;
}
