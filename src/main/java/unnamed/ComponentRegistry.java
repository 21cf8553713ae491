/*
 * Singleton registry that fetches one handle to each editing tool, selection, rule and setting
 * through their getInstance() methods when INSTANCE is built, and exposes them in two ways.
 * getAllItems hands out a static array of 50 of those components. Most components also have a
 * typed getter, and for the RegistryApi contract every component has a ...Ref getter returning the
 * same field widened to Tool, Selector or Feature. Nothing here reassigns any field, so every
 * getter returns the object captured when the single instance was constructed.
 */
package unnamed;

/**
 * Only one instance exists: the constructor is private and its sole call is the INSTANCE
 * initializer, so callers reach this registry through getInstance().
 */
public class ComponentRegistry implements RegistryApi {

    /**
     * Declared before registeredItems, so it is built first during class initialization; any
     * getAllItems call made while the constructor's field initializers run would therefore return
     * null.
     */
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();
    /**
     * Holds the 50 components getAllItems reports, in this order. It is kept apart from the
     * instance fields below. ArrangerClipTimeSelection, TrackSelectionNavigator, NoneResolver,
     * TimeSelection, PointTool, RangeTool, KeyTool, GroupTool, ModeTool, RecordTool, TempoTool,
     * DefaultValues, ClipAutomationSelection, AutomationTool, PianoRollTool, WarpEditTool,
     * SampleTool, ValueTool, PreviewTool and ExtTool have fields and getters but are not listed
     * here. A new component that should be enumerated must be added here as well as to the fields.
     */
    private static final Registrable[] registeredItems = {TrackSelection.getInstance(), ScrollTool.getInstance(),
            CopyTool.getInstance(), MoveTool.getInstance(), DuplicateTool.getInstance(), CursorHandle.getInstance(),
            ClipTool.getInstance(), MarkerTool.getInstance(), LoopTool.getInstance(), GridTool.getInstance(),
            ZoomSettings.getInstance(), EditTool.getInstance(), FadeTool.getInstance(), ResizeTool.getInstance(),
            CloneTool.getInstance(), ArrangerClipTool.getInstance(), LaneTool.getInstance(), TrackTool.getInstance(),
            FadeEditTool.getInstance(), StretchTool.getInstance(), PasteTool.getInstance(), CutTool.getInstance(),
            SplitTool.getInstance(), ClipNoteSelection.getInstance(), ClipSelectionTool.getInstance(),
            TrackNoteSelection.getInstance(), ScrubTool.getInstance(), NudgeTool.getInstance(),
            TransposeTool.getInstance(), DefaultRule.getInstance(), AlternateRule.getInstance(),
            SingletonRule.getInstance(), ViewTool.getInstance(), SnapMode.getInstance(), ProjectTool.getInstance(),
            ZoomTool.getInstance(), SelectionRegionCollector.getInstance(), SnapTool.getInstance(),
            CursorTool.getInstance(), ClipEditTool.getInstance(), TrimTool.getInstance(), QuantizeTool.getInstance(),
            WarpTool.getInstance(), BendTool.getInstance(), TempoEditTool.getInstance(), KeyEditTool.getInstance(),
            LaneEditTool.getInstance(), LaneSelection.getInstance(), AccessTool.getInstance(),
            PhaseTool.getInstance()};

    /**
     * Returns the eagerly built singleton; it is non-null once class initialization has finished,
     * and every call returns the same object.
     */
    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Running this constructor executes every instance field initializer below, each calling its
     * component's getInstance() once; components listed in registeredItems get a second call when
     * that array is built.
     */
    private ComponentRegistry() {
    }

    @Override
    public ComponentItem[] getAllItems() {
        // Returns the static array itself rather than a copy, so writes through the result change
        // what every later caller sees. Its runtime type is Registrable[], so storing a
        // ComponentItem that is not a Registrable into it throws ArrayStoreException.
        return registeredItems;
    }

    // ====================================================================
    // Component references
    private final ArrangerClipTool arrangerClipTool = ArrangerClipTool.getInstance();
    /**
     * Each field caches the component returned by its getInstance() call at construction; the
     * getters below only read these fields and never call getInstance() again.
     */
    private final TrackTool trackTool = TrackTool.getInstance();
    private final LaneTool laneTool = LaneTool.getInstance();
    private final ArrangerClipTimeSelection arrangerClipTimeSelection = ArrangerClipTimeSelection.getInstance();
    private final TrackSelectionNavigator trackSelectionNavigator = TrackSelectionNavigator.getInstance();
    private final NoneResolver noneResolver = NoneResolver.getInstance();
    private final TrackSelection trackSelection = TrackSelection.getInstance();
    /**
     * Reachable only through getTimeSelectionRef(); it has no typed getter and is not in
     * registeredItems.
     */
    private final TimeSelection timeSelection = TimeSelection.getInstance();
    private final ScrollTool scrollTool = ScrollTool.getInstance();
    private final WarpTool warpTool = WarpTool.getInstance();
    private final BendTool bendTool = BendTool.getInstance();
    private final ZoomTool zoomTool = ZoomTool.getInstance();
    private final SelectionRegionCollector selectionRegionCollector = SelectionRegionCollector.getInstance();
    private final SnapTool snapTool = SnapTool.getInstance();
    private final ClipEditTool clipEditTool = ClipEditTool.getInstance();
    private final TrimTool trimTool = TrimTool.getInstance();
    private final QuantizeTool quantizeTool = QuantizeTool.getInstance();
    private final CursorTool cursorTool = CursorTool.getInstance();
    private final PointTool pointTool = PointTool.getInstance();
    private final RangeTool rangeTool = RangeTool.getInstance();
    private final FadeEditTool fadeEditTool = FadeEditTool.getInstance();
    private final StretchTool stretchTool = StretchTool.getInstance();
    private final PasteTool pasteTool = PasteTool.getInstance();
    private final KeyTool keyTool = KeyTool.getInstance();
    private final GroupTool groupTool = GroupTool.getInstance();
    private final CopyTool copyTool = CopyTool.getInstance();
    private final MoveTool moveTool = MoveTool.getInstance();
    private final DuplicateTool duplicateTool = DuplicateTool.getInstance();
    private final CursorHandle cursorHandle = CursorHandle.getInstance();
    private final ClipTool clipTool = ClipTool.getInstance();
    private final MarkerTool markerTool = MarkerTool.getInstance();
    private final LoopTool loopTool = LoopTool.getInstance();
    private final GridTool gridTool = GridTool.getInstance();
    private final ZoomSettings zoomSettings = ZoomSettings.getInstance();
    private final FadeTool fadeTool = FadeTool.getInstance();
    private final ResizeTool resizeTool = ResizeTool.getInstance();
    private final CloneTool cloneTool = CloneTool.getInstance();
    /**
     * Exposed only as a Feature through getEditToolRef(), although EditTool is also listed in
     * registeredItems.
     */
    private final EditTool editTool = EditTool.getInstance();
    private final CutTool cutTool = CutTool.getInstance();
    private final SplitTool splitTool = SplitTool.getInstance();
    private final ModeTool modeTool = ModeTool.getInstance();
    private final RecordTool recordTool = RecordTool.getInstance();
    private final TempoTool tempoTool = TempoTool.getInstance();
    private final DefaultValues defaultValues = DefaultValues.getInstance();
    private final ScrubTool scrubTool = ScrubTool.getInstance();
    private final NudgeTool nudgeTool = NudgeTool.getInstance();
    private final TransposeTool transposeTool = TransposeTool.getInstance();
    /**
     * The three rule singletons are held as AbstractRuleBase, so their typed getters expose only
     * that base type and their Ref getters widen it further to Feature.
     */
    private final AbstractRuleBase defaultRule = DefaultRule.getInstance();
    private final AbstractRuleBase alternateRule = AlternateRule.getInstance();
    private final AbstractRuleBase singletonRule = SingletonRule.getInstance();
    private final ViewTool viewTool = ViewTool.getInstance();
    /**
     * Like timeSelection and editTool, snapMode and projectTool have only a Ref getter, typed
     * Feature.
     */
    private final SnapMode snapMode = SnapMode.getInstance();
    private final ProjectTool projectTool = ProjectTool.getInstance();
    private final ClipNoteSelection clipNoteSelection = ClipNoteSelection.getInstance();
    private final ClipSelectionTool clipSelectionTool = ClipSelectionTool.getInstance();
    private final TrackNoteSelection trackNoteSelection = TrackNoteSelection.getInstance();
    private final ClipAutomationSelection clipAutomationSelection = ClipAutomationSelection.getInstance();
    /**
     * AutomationTool, PianoRollTool, WarpEditTool and SampleTool are reached only through their
     * Tool-typed Ref getters and are not in registeredItems.
     */
    private final AutomationTool automationTool = AutomationTool.getInstance();
    private final PianoRollTool pianoRollTool = PianoRollTool.getInstance();
    private final WarpEditTool warpEditTool = WarpEditTool.getInstance();
    private final SampleTool sampleTool = SampleTool.getInstance();
    private final TempoEditTool tempoEditTool = TempoEditTool.getInstance();
    private final KeyEditTool keyEditTool = KeyEditTool.getInstance();
    private final LaneEditTool laneEditTool = LaneEditTool.getInstance();
    private final LaneSelection laneSelection = LaneSelection.getInstance();
    private final ValueTool valueTool = ValueTool.getInstance();
    private AccessTool accessTool = AccessTool.getInstance();
    private PhaseTool phaseTool = PhaseTool.getInstance();
    private PreviewTool previewTool = PreviewTool.getInstance();
    /**
     * Reached only through getExtToolRef(); not part of registeredItems.
     */
    private ExtTool extTool = ExtTool.getInstance();

    // ====================================================================
    // Accessors
    public ArrangerClipTool getArrangerClipTool() { return arrangerClipTool; }
    /**
     * Typed getters return the cached fields with their concrete classes, except where a narrower
     * type is declared, as for getFadeTool, getViewTool and the three rule getters.
     */
    public TrackTool getTrackTool() { return trackTool; }
    public LaneTool getLaneTool() { return laneTool; }
    public ArrangerClipTimeSelection getArrangerClipTimeSelection() { return arrangerClipTimeSelection; }
    public TrackSelectionNavigator getTrackSelectionNavigator() { return trackSelectionNavigator; }
    public NoneResolver getNoneResolver() { return noneResolver; }
    public ClipNoteSelection getClipNoteSelection() { return clipNoteSelection; }
    public ClipSelectionTool getClipSelectionTool() { return clipSelectionTool; }
    public TrackNoteSelection getTrackNoteSelection() { return trackNoteSelection; }
    public ClipAutomationSelection getClipAutomationSelection() { return clipAutomationSelection; }
    public PreviewTool getPreviewTool() { return previewTool; }
    public TrackSelection getTrackSelection() { return trackSelection; }
    /**
     * Reads the field directly because timeSelection has no typed getter; the component is
     * returned as a Tool.
     */
    @Override public Tool getTimeSelectionRef() { return timeSelection; }
    public ScrollTool getScrollTool() { return scrollTool; }
    public WarpTool getWarpTool() { return warpTool; }
    public BendTool getBendTool() { return bendTool; }
    public CopyTool getCopyTool() { return copyTool; }
    public MoveTool getMoveTool() { return moveTool; }
    public DuplicateTool getDuplicateTool() { return duplicateTool; }
    public CursorHandle getCursorHandle() { return cursorHandle; }
    public ClipTool getClipTool() { return clipTool; }
    public MarkerTool getMarkerTool() { return markerTool; }
    public LoopTool getLoopTool() { return loopTool; }
    public GridTool getGridTool() { return gridTool; }
    public ZoomSettings getZoomSettings() { return zoomSettings; }
    public AccessTool getAccessTool() { return accessTool; }
    public PhaseTool getPhaseTool() { return phaseTool; }
    /**
     * Returns FadeTool typed as FadeFeature, so callers see only that interface; getFadeToolRef
     * widens it again to Feature.
     */
    public FadeFeature getFadeTool() { return fadeTool; }
    public ResizeTool getResizeTool() { return resizeTool; }
    public CloneTool getCloneTool() { return cloneTool; }
    /**
     * The only accessor for editTool, returned as a Feature.
     */
    @Override public Feature getEditToolRef() { return editTool; }
    public CutTool getCutTool() { return cutTool; }
    public SplitTool getSplitTool() { return splitTool; }
    public ModeTool getModeTool() { return modeTool; }
    public RecordTool getRecordTool() { return recordTool; }
    public TempoTool getTempoTool() { return tempoTool; }
    public DefaultValues getDefaultValues() { return defaultValues; }
    public ScrubTool getScrubTool() { return scrubTool; }
    public NudgeTool getNudgeTool() { return nudgeTool; }
    public TransposeTool getTransposeTool() { return transposeTool; }
    public AbstractRuleBase getDefaultRule() { return defaultRule; }
    public AbstractRuleBase getAlternateRule() { return alternateRule; }
    public AbstractRuleBase getSingletonRule() { return singletonRule; }
    /**
     * Returns ViewTool typed as ViewFeature; getViewToolRef passes it on as a Feature.
     */
    public ViewFeature getViewTool() { return viewTool; }
    /**
     * snapMode and projectTool have no typed getters, so these overrides read the fields directly.
     */
    @Override public Feature getSnapModeRef() { return snapMode; }
    @Override public Feature getProjectToolRef() { return projectTool; }
    public ZoomTool getZoomTool() { return zoomTool; }
    public SelectionRegionCollector getSelectionRegionCollector() { return selectionRegionCollector; }
    /**
     * snapTool likewise has only this Tool-typed accessor.
     */
    @Override public Tool getSnapToolRef() { return snapTool; }
    public ClipEditTool getClipEditTool() { return clipEditTool; }
    public TrimTool getTrimTool() { return trimTool; }
    public QuantizeTool getQuantizeTool() { return quantizeTool; }
    public CursorTool getCursorTool() { return cursorTool; }
    public PointTool getPointTool() { return pointTool; }
    public RangeTool getRangeTool() { return rangeTool; }
    public FadeEditTool getFadeEditTool() { return fadeEditTool; }
    public PasteTool getPasteTool() { return pasteTool; }
    public StretchTool getStretchTool() { return stretchTool; }
    public KeyTool getKeyTool() { return keyTool; }
    public GroupTool getGroupTool() { return groupTool; }
    /**
     * These four RegistryApi overrides read their fields directly because the components have no
     * typed getter.
     */
    @Override public Tool getAutomationToolRef() { return automationTool; }
    @Override public Tool getPianoRollToolRef() { return pianoRollTool; }
    @Override public Tool getWarpEditToolRef() { return warpEditTool; }
    @Override public Tool getSampleToolRef() { return sampleTool; }
    public TempoEditTool getTempoEditTool() { return tempoEditTool; }
    public KeyEditTool getKeyEditTool() { return keyEditTool; }
    public LaneEditTool getLaneEditTool() { return laneEditTool; }
    public LaneSelection getLaneSelection() { return laneSelection; }
    public ValueTool getValueTool() { return valueTool; }
    /**
     * extTool is also exposed only here, as a Tool.
     */
    @Override public Tool getExtToolRef() { return extTool; }
    /**
     * From here on each Ref override delegates to its typed getter, so changing what a typed
     * getter returns changes its Ref as well; overrides through getTrackSelectionRef return Tool.
     */
    @Override public Tool getValueToolRef() { return getValueTool(); }
    @Override public Tool getLaneSelectionRef() { return getLaneSelection(); }
    @Override public Tool getLaneEditToolRef() { return getLaneEditTool(); }
    @Override public Tool getKeyEditToolRef() { return getKeyEditTool(); }
    @Override public Tool getTempoEditToolRef() { return getTempoEditTool(); }
    @Override public Tool getGroupToolRef() { return getGroupTool(); }
    @Override public Tool getKeyToolRef() { return getKeyTool(); }
    @Override public Tool getPasteToolRef() { return getPasteTool(); }
    @Override public Tool getStretchToolRef() { return getStretchTool(); }
    @Override public Tool getFadeEditToolRef() { return getFadeEditTool(); }
    @Override public Tool getRangeToolRef() { return getRangeTool(); }
    @Override public Tool getPointToolRef() { return getPointTool(); }
    @Override public Tool getQuantizeToolRef() { return getQuantizeTool(); }
    @Override public Tool getTrimToolRef() { return getTrimTool(); }
    @Override public Tool getCursorToolRef() { return getCursorTool(); }
    @Override public Tool getClipEditToolRef() { return getClipEditTool(); }
    @Override public Tool getSelectionRegionCollectorRef() { return getSelectionRegionCollector(); }
    @Override public Tool getZoomToolRef() { return getZoomTool(); }
    @Override public Tool getBendToolRef() { return getBendTool(); }
    @Override public Tool getWarpToolRef() { return getWarpTool(); }
    @Override public Tool getScrollToolRef() { return getScrollTool(); }
    @Override public Tool getTrackSelectionRef() { return getTrackSelection(); }
    /**
     * These eight overrides return their components as Selector.
     */
    @Override public Selector getPreviewToolRef() { return getPreviewTool(); }
    @Override public Selector getClipAutomationSelectionRef() { return getClipAutomationSelection(); }
    @Override public Selector getTrackNoteSelectionRef() { return getTrackNoteSelection(); }
    @Override public Selector getClipSelectionToolRef() { return getClipSelectionTool(); }
    @Override public Selector getClipNoteSelectionRef() { return getClipNoteSelection(); }
    @Override public Selector getNoneResolverRef() { return getNoneResolver(); }
    @Override public Selector getTrackSelectionNavigatorRef() { return getTrackSelectionNavigator(); }
    @Override public Selector getArrangerClipTimeSelectionRef() { return getArrangerClipTimeSelection(); }
    /**
     * The remaining overrides return their components as Feature, widening the FadeFeature,
     * ViewFeature and AbstractRuleBase types of the typed getters they call.
     */
    @Override public Feature getPhaseToolRef() { return getPhaseTool(); }
    @Override public Feature getAccessToolRef() { return getAccessTool(); }
    @Override public Feature getZoomSettingsRef() { return getZoomSettings(); }
    @Override public Feature getGridToolRef() { return getGridTool(); }
    @Override public Feature getLoopToolRef() { return getLoopTool(); }
    @Override public Feature getMarkerToolRef() { return getMarkerTool(); }
    @Override public Feature getClipToolRef() { return getClipTool(); }
    @Override public Feature getCursorHandleRef() { return getCursorHandle(); }
    @Override public Feature getViewToolRef() { return getViewTool(); }
    @Override public Feature getSingletonRuleRef() { return getSingletonRule(); }
    @Override public Feature getAlternateRuleRef() { return getAlternateRule(); }
    @Override public Feature getDefaultRuleRef() { return getDefaultRule(); }
    @Override public Feature getTransposeToolRef() { return getTransposeTool(); }
    @Override public Feature getNudgeToolRef() { return getNudgeTool(); }
    @Override public Feature getScrubToolRef() { return getScrubTool(); }
    @Override public Feature getDefaultValuesRef() { return getDefaultValues(); }
    @Override public Feature getTempoToolRef() { return getTempoTool(); }
    @Override public Feature getRecordToolRef() { return getRecordTool(); }
    @Override public Feature getModeToolRef() { return getModeTool(); }
    @Override public Feature getSplitToolRef() { return getSplitTool(); }
    @Override public Feature getCutToolRef() { return getCutTool(); }
    @Override public Feature getCloneToolRef() { return getCloneTool(); }
    @Override public Feature getResizeToolRef() { return getResizeTool(); }
    @Override public Feature getFadeToolRef() { return getFadeTool(); }
    @Override public Feature getDuplicateToolRef() { return getDuplicateTool(); }
    @Override public Feature getMoveToolRef() { return getMoveTool(); }
    @Override public Feature getCopyToolRef() { return getCopyTool(); }
    @Override public Feature getLaneToolRef() { return getLaneTool(); }
    @Override public Feature getTrackToolRef() { return getTrackTool(); }
    @Override public Feature getArrangerClipToolRef() { return getArrangerClipTool(); }
}
