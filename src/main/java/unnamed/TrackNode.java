package unnamed;

import com.drarovan.flt.widget.theme.CueMarkerTheme;
import com.drarovan.flt.widget.theme.MissingFileTheme;
import com.drarovan.flt.widget.theme.ThemeContext;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The program's theme: the theme root with its members, and the palette, metrics, fonts and inputs
 * that its skins and styles are built from. The parts that several factories read are made on first
 * use, so a factory that runs before the member it reads still finds it.
 */
public class TrackNode extends TrackBase implements ThemeContext
{
    /** Builds the theme: every member is created from it and bound into it. */
    public static TrackNode create()
    {
        // The constructor does not initialize; only this path runs initialize, so members exist
        // only for themes built here.
        final TrackNode theme = new TrackNode();
        // The member factories run from here. Until they have, the getters below hand out pending
        // instances.
        theme.initialize();
        return theme;
    }

    protected TrackNode()
    {
    }

    // The parts the factories of other members read

    /** The member once it is created and bound; until then the one its factory will return. */
    @Override
    public TrackBank getTrackBank()
    {
        // Once bound, the field holds the member. Before that, readers such as the hover outline
        // or ruler style get the pending instance. createTrackBank later returns that same
        // instance for binding, so early and late readers share one object.
        if (trackBank != null)
        {
            return trackBank;
        }
        if (pendingTrackBank == null)
        {
            pendingTrackBank = TrackBank.create();
        }
        return pendingTrackBank;
    }

    @Override
    public DeviceChain getDeviceChain()
    {
        if (deviceChain != null)
        {
            return deviceChain;
        }
        if (pendingDeviceChain == null)
        {
            pendingDeviceChain = DeviceChain.create();
        }
        return pendingDeviceChain;
    }

    @Override
    public Sidechain getSidechain()
    {
        if (sidechain != null)
        {
            return sidechain;
        }
        if (pendingSidechain == null)
        {
            pendingSidechain = new Sidechain();
        }
        return pendingSidechain;
    }

    @Override
    public FontSet getFontSet()
    {
        if (fontSet == null)
        {
            fontSet = FontSet.create();
            // Made once and cached, so later calls return this same font set.
            retain(fontSet);
        }
        return fontSet;
    }

    @Override
    public GainSection getGainSection()
    {
        if (gainSection == null)
        {
            // Built on the device chain, which may still be pending here; it is the instance that
            // later gets bound.
            gainSection = GainSection.create(getDeviceChain());
            retain(gainSection);
        }
        return gainSection;
    }

    /** The input every skin starts from; its gain holds the skins' insets. */
    @Override
    public Input getLayout()
    {
        if (layout == null)
        {
            layout = Input.create(this);
            layout.setGain(Insets.create("Button", 2, 4, 2, 4));
            retain(layout);
        }
        return layout;
    }

    @Override
    public Input getHoverOutline()
    {
        if (hoverOutline == null)
        {
            hoverOutline = Input.create(this);
            // Reads the track bank, so calling this before its factory creates the pending one.
            hoverOutline.setOutline(getTrackBank().getHoverColor());
            retain(hoverOutline);
        }
        return hoverOutline;
    }

    @Override
    public Input getHoverInsets()
    {
        if (hoverInsets == null)
        {
            hoverInsets = Input.create(this);
            hoverInsets.setInsets(Insets.create("Hover", 1, 3, 1, 3));
            retain(hoverInsets);
        }
        return hoverInsets;
    }

    // Factories of the members

    @Override
    protected TrackBank createTrackBank()
    {
        // Hands over the very instance earlier readers got. It then drops the pending reference,
        // so the bound field is its only holder.
        final TrackBank trackBank = getTrackBank();
        pendingTrackBank = null;
        return trackBank;
    }

    @Override
    protected ClipSlotBank createClipSlotBank()
    {
        // Other factories build a fresh member. Only the track bank, device chain and sidechain
        // reuse a pending instance, because other parts read them before binding.
        return new ClipSlotBank();
    }

    @Override
    protected DeviceChain createDeviceChain()
    {
        final DeviceChain deviceChain = getDeviceChain();
        pendingDeviceChain = null;
        return deviceChain;
    }

    @Override
    protected PushButtonStyle createMixerStrip()
    {
        return PushButtonStyle.create(this);
    }

    @Override
    protected SendBank createSendBank()
    {
        return new SendBank();
    }

    @Override
    protected ChannelRouter createChannelRouter()
    {
        return new ChannelRouter();
    }

    @Override
    protected AutomationLane createAutomationLane()
    {
        return new AutomationLane();
    }

    @Override
    protected NoteMapper createNoteMapper()
    {
        return new NoteMapper();
    }

    @Override
    protected TrackMeter createTrackMeter()
    {
        return new TrackMeter();
    }

    @Override
    protected ParameterBank2 createParameterBank()
    {
        return new ParameterBank2();
    }

    @Override
    protected TreeStyle2 createClipLauncher()
    {
        return TreeStyle2.create();
    }

    @Override
    protected SceneBank createSceneBank()
    {
        return new SceneBank();
    }

    @Override
    protected Track3 createValueProvider()
    {
        return new Track3();
    }

    @Override
    protected Track3 createSecondValueProvider()
    {
        return new Track3();
    }

    @Override
    protected TransportState createTransportState()
    {
        return new TransportState();
    }

    @Override
    protected LoopController createLoopController()
    {
        return new LoopController();
    }

    @Override
    protected Track3 createTempoValue()
    {
        return new Track3();
    }

    @Override
    protected Track3 createSwingValue()
    {
        return new Track3();
    }

    @Override
    protected Track3 createVelocityValue()
    {
        return new Track3();
    }

    @Override
    protected DetectorBinding createCueBank()
    {
        return DetectorBinding.create(this);
    }

    @Override
    protected DetectorBinding createCueBankSecondary()
    {
        return DetectorBinding.create(this);
    }

    @Override
    protected DetectorBinding createCueBankTertiary()
    {
        return DetectorBinding.create(this);
    }

    @Override
    protected ButtonSkin createColorPalette()
    {
        return ButtonSkin.create("Color palette", this);
    }

    @Override
    protected FadeControl createFadeControl()
    {
        return new FadeControl();
    }

    @Override
    protected FadeControl createFadeControlSecondary()
    {
        return new FadeControl();
    }

    @Override
    protected ParameterDevice createQuantizer()
    {
        return new ParameterDevice();
    }

    @Override
    protected DeviceSlot2 createDeviceSlot()
    {
        return new DeviceSlot2();
    }

    @Override
    protected PushButtonVariantStyle createMacroBank()
    {
        return PushButtonVariantStyle.create("Macro", this);
    }

    @Override
    protected TempoTracker createTempoTracker()
    {
        return new TempoTracker();
    }

    @Override
    protected MarkerBank createMarkerBank()
    {
        return new MarkerBank();
    }

    @Override
    protected ButtonSkin createColorPaletteSecondary()
    {
        return ButtonSkin.create("Color palette (secondary)", this);
    }

    @Override
    protected InputMonitor createInputMonitor()
    {
        return new InputMonitor();
    }

    @Override
    protected ClipIndex createClipIndex()
    {
        return new ClipIndex();
    }

    @Override
    protected ClipIndex createClipIndexSecondary()
    {
        return new ClipIndex();
    }

    @Override
    protected ClipIndex createClipIndexTertiary()
    {
        return new ClipIndex();
    }

    @Override
    protected GrooveProvider createGrooveProvider()
    {
        return new GrooveProvider();
    }

    @Override
    protected RecordArm createRecordArm()
    {
        return new RecordArm();
    }

    @Override
    protected ClockSource createClockSource()
    {
        return new ClockSource();
    }

    @Override
    protected SignalProbe createSignalProbe()
    {
        return new SignalProbe();
    }

    @Override
    protected Sidechain createSidechain()
    {
        final Sidechain sidechain = getSidechain();
        pendingSidechain = null;
        return sidechain;
    }

    @Override
    protected Snapshot4 createSnapshot()
    {
        return new Snapshot4();
    }

    @Override
    protected Container3 createModulationSource()
    {
        return new Container3();
    }

    @Override
    protected PluginHost createPluginHost()
    {
        return new PluginHost();
    }

    @Override
    protected LatencyCompensator createLatencyCompensator()
    {
        return new LatencyCompensator();
    }

    @Override
    protected ParameterSlot createParameterSlot()
    {
        return new ParameterSlot();
    }

    @Override
    protected ParameterSlot createParameterSlotSecondary()
    {
        return new ParameterSlot();
    }

    @Override
    protected ParameterSlot createParameterSlotTertiary()
    {
        return new ParameterSlot();
    }

    @Override
    protected ParameterSlot createParameterSlotQuaternary()
    {
        return new ParameterSlot();
    }

    @Override
    protected ParameterSlot createParameterSlotQuinary()
    {
        return new ParameterSlot();
    }

    @Override
    protected FilterBank createFilterBank()
    {
        return new FilterBank();
    }

    @Override
    protected BindingSet createBindingSet()
    {
        return new BindingSet();
    }

    @Override
    protected BindingSet createBindingSetSecondary()
    {
        return new BindingSet();
    }

    @Override
    protected TimeSignature createTimeSignature()
    {
        return new TimeSignature();
    }

    @Override
    protected LaneSelector createLaneSelector()
    {
        return new LaneSelector();
    }

    @Override
    protected UndoStack createUndoStack()
    {
        return new UndoStack();
    }

    @Override
    protected TrackRegistry createTrackRegistry()
    {
        return new TrackRegistry();
    }

    @Override
    protected ExpressionMap createExpressionMap()
    {
        return new ExpressionMap();
    }

    @Override
    protected SessionView createSessionView()
    {
        return new SessionView();
    }

    /**
     * Non-null only between the first read before binding and the matching create factory.
     */
    private TrackBank pendingTrackBank;
    private DeviceChain pendingDeviceChain;
    private Sidechain pendingSidechain;
    private FontSet fontSet;
    private GainSection gainSection;
    private Input layout;
    private Input hoverOutline;
    private Input hoverInsets;

    private com.drarovan.flt.widget.theme.WidgetStyle rulerStyle;

    /** The ruler's style: its background is the palette's "Ruler" colour. */
    @Override
    public com.drarovan.flt.widget.theme.WidgetStyle getRulerStyle()
    {
        if (rulerStyle == null)
        {
            // Cached on first call, so later changes to the palette colour do not reach this
            // style.
            rulerStyle = new com.drarovan.flt.widget.theme.WidgetStyle(
                new com.drarovan.flt.widget.theme.BackgroundColors(getTrackBank().getColor("Ruler", 56).getColor()));
        }
        return rulerStyle;
    }

    // The theme as its parts read and extend it

    @Override
    public TrackBank getColors()
    {
        return getTrackBank();
    }

    /** The colour schemes: the theme's clip launcher member holds them. */
    @Override
    public TreeStyle2 getColorSchemes()
    {
        return getClipLauncher();
    }

    /** The button styles: the theme's mixer strip member holds them. */
    @Override
    public PushButtonStyle getButtonStyles()
    {
        return getMixerStrip();
    }

    /** The named shapes: each shape under its label, and the rounded one as "Rounded flat". */
    @Override
    public Map<String, WidgetShape> getShapes()
    {
        if (shapes == null)
        {
            // LinkedHashMap keeps the enum's order. The map itself is returned, so changes made by
            // callers stay in it.
            shapes = new LinkedHashMap<>();
            for (final WidgetShape shape : WidgetShape.values())
            {
                shapes.put(shape.getLabel(), shape);
            }
            // Put last, so it replaces any shape whose label is already "Rounded flat".
            shapes.put("Rounded flat", WidgetShape.RECTANGULAR_WITH_ROUNDED_CORNERS);
        }
        return shapes;
    }

    /** The theme of the cue markers, defined in this theme on first use. */
    public CueMarkerTheme getCueMarkerTheme()
    {
        if (cueMarkerTheme == null)
        {
            cueMarkerTheme = CueMarkerTheme.create(this, "Cue Marker");
        }
        return cueMarkerTheme;
    }

    /**
     * The theme of missing file entries: its colours, scheme and find button are defined in this
     * theme first, as it needs them.
     */
    public MissingFileTheme getMissingFileTheme()
    {
        if (missingFileTheme == null)
        {
            // These three definitions must exist in the theme before create runs, since the
            // missing file theme needs them.
            MissingFileTheme.defineColors(this, getColors());
            MissingFileTheme.defineDarkStyle(this, getColorSchemes());
            MissingFileTheme.defineFindAction(this, getButtonStyles());
            missingFileTheme = MissingFileTheme.create(this);
        }
        return missingFileTheme;
    }

    private Map<String, WidgetShape> shapes;
    private CueMarkerTheme cueMarkerTheme;
    private MissingFileTheme missingFileTheme;

    /** Headers: the "Bold Smaller" font in the palette's text colour. */
    @Override
    public TextStyle getHeaderTextStyle()
    {
        // A new style on each call, built from the current text colour, unlike the cached label
        // style.
        return new TextStyle("Bold Smaller", 11, getTrackBank().getTextColor().getColor());
    }

    /** Values beside headers: the regular font in the palette's secondary text colour. */
    @Override
    public TextStyle getValueTextStyle()
    {
        return new TextStyle("Regular", 11, getTrackBank().getTextColor2().getColor());
    }

    /** Plain labels: the regular font in the palette's text colour. */
    @Override
    public com.drarovan.flt.widget.theme.LabelStyle getLabelStyle()
    {
        if (labelStyle == null)
        {
            // Cached: later calls keep the font and text colour read on the first call.
            labelStyle = new com.drarovan.flt.widget.theme.LabelStyle(getFontSet().getDefaultFont(), getTrackBank().getTextColor());
        }
        return labelStyle;
    }

    /** The toggle styles, each created for this theme on first use of its name. */
    @Override
    public Map<String, PushToggleButtonStyle> getToggleStyles()
    {
        if (toggleStyles == null)
        {
            toggleStyles = new LinkedHashMap<>();
            // Only "View" is added, and only when the map is first made.
            toggleStyles.put("View", PushToggleButtonStyle.create("View", this));
        }
        return toggleStyles;
    }

    /** Tabs: the palette's selected fill for the selected tab, its primary fill for the others. */
    @Override
    public TabTheme getTabTheme()
    {
        // A new tab theme on each call, so it follows the palette's current fills.
        return new TabTheme(getTrackBank().getSelectedFill(), getTrackBank().getPrimaryFill());
    }

    /** Track headers: names in the plain label style. */
    @Override
    public com.drarovan.flt.widget.theme.TrackHeaderStyle getTrackHeader()
    {
        // A new header style on each call, sharing the cached label style.
        return new com.drarovan.flt.widget.theme.TrackHeaderStyle(getLabelStyle());
    }

    private com.drarovan.flt.widget.theme.LabelStyle labelStyle;
    private Map<String, PushToggleButtonStyle> toggleStyles;
}
