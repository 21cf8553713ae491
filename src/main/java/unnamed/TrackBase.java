/*
 * Holds a fixed set of member objects for a track node. Each member is produced by an abstract
 * factory method that a subclass supplies, then bound to a property of the shared BindingContext
 * singleton with this node as owner. Members are filled in two ways: initialize creates every
 * member first and binds them all afterwards, while deserialize, after the base class has read the
 * document, creates and binds only those members that are still null. The member-to-property
 * pairing is written out twice, once in each of these methods, and the two lists match line for
 * line. Getters return the fields directly, and every copy entry point, clone included, goes
 * through copy, which hands the node to a ParameterCopier.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.ParameterCopier;
import com.drarovan.ramona.serial.Deserializer;

/**
 * Subclasses supply every member through the abstract create methods. Beyond that, the class only
 * creates, binds, returns and copies those members. Of its fields, trackGroup is the only one it
 * neither creates nor binds.
 */
public abstract class TrackBase extends AbstractNode implements Bindable {

    /**
     * Each field from here down, except trackGroup, is set only by its create method in initialize
     * or deserialize, or by whatever super.deserialize assigns. Until then it is null.
     */
    protected TrackBank trackBank;
    protected ClipSlotBank clipSlotBank;
    protected DeviceChain deviceChain;
    protected PushButtonStyle mixerStrip;
    protected SendBank sendBank;
    protected ChannelRouter channelRouter;
    protected AutomationLane automationLane;
    protected NoteMapper noteMapper;
    protected TrackMeter trackMeter;
    protected ParameterBank2 parameterBank;
    protected TreeStyle2 clipLauncher;
    protected SceneBank sceneBank;
    /**
     * No create method, initialize step or deserialize check touches this field, so it keeps
     * whatever value code outside these methods gives it, and null otherwise.
     */
    protected Target4 trackGroup;
    /**
     * valueProvider, secondValueProvider, tempoValue, swingValue and velocityValue share the
     * Track3 type. They differ only in which create method fills them and which context property
     * each is bound to.
     */
    protected Track3 valueProvider;
    protected Track3 secondValueProvider;
    protected TransportState transportState;
    protected LoopController loopController;
    protected Track3 tempoValue;
    protected Track3 swingValue;
    protected Track3 velocityValue;
    /**
     * The three DetectorBinding members are filled by three separate create methods and bound to
     * inputMonitor(), clipIndex() and clipIndexSecondary() respectively.
     */
    protected DetectorBinding cueBank;
    protected DetectorBinding cueBankSecondary;
    protected DetectorBinding cueBankTertiary;
    protected ButtonSkin colorPalette;
    protected FadeControl fadeControl;
    protected FadeControl fadeControlSecondary;
    protected ParameterDevice quantizer;
    protected DeviceSlot2 deviceSlot;
    protected PushButtonVariantStyle macroBank;
    protected TempoTracker tempoTracker;
    protected MarkerBank markerBank;
    protected ButtonSkin colorPaletteSecondary;
    protected InputMonitor inputMonitor;
    /**
     * The three ClipIndex members are bound to parameterSlot(), parameterSlotSecondary() and
     * parameterSlotTertiary(), in that order.
     */
    protected ClipIndex clipIndex;
    protected ClipIndex clipIndexSecondary;
    protected ClipIndex clipIndexTertiary;
    protected GrooveProvider grooveProvider;
    protected RecordArm recordArm;
    protected ClockSource clockSource;
    protected SignalProbe signalProbe;
    protected Sidechain sidechain;
    protected Snapshot4 snapshot;
    protected Container3 modulationSource;
    protected PluginHost pluginHost;
    protected LatencyCompensator latencyCompensator;
    /**
     * The five ParameterSlot members each have their own create method and context property. A
     * subclass may return the same or distinct objects; this class stores each result in its own
     * field.
     */
    protected ParameterSlot parameterSlot;
    protected ParameterSlot parameterSlotSecondary;
    protected ParameterSlot parameterSlotTertiary;
    protected ParameterSlot parameterSlotQuaternary;
    protected ParameterSlot parameterSlotQuinary;
    protected FilterBank filterBank;
    protected BindingSet bindingSet;
    protected BindingSet bindingSetSecondary;
    protected TimeSignature timeSignature;
    protected LaneSelector laneSelector;
    protected UndoStack undoStack;
    protected TrackRegistry trackRegistry;
    protected ExpressionMap expressionMap;
    protected SessionView sessionView;

    /**
     * Does no setup. Every member stays null until initialize or deserialize runs, so a getter
     * called straight after construction returns null.
     */
    protected TrackBase() {
    }

    /**
     * Final and empty, so subclasses cannot override it, and a call to it has no effect in this
     * class.
     */
    protected final void seal() {
    }

    /**
     * Works in two phases: the base class first, then all create calls, then all bind calls.
     * Because every create finishes before the first bind, all fields are already assigned when
     * any bind runs. A bind that reads sibling members through the owner argument therefore finds
     * them set. Fields are assigned unconditionally, so running this on a node that already holds
     * members replaces them. If a create method returns null, its matching bind throws
     * NullPointerException, and every member after it in the bind list stays unbound.
     */
    @Override
    protected void initialize() {
        // Runs before any member is created, so anything the base class sets up is in place before
        // the create methods are called.
        super.initialize();
        // Creation phase. It follows the field declaration order but skips trackGroup.
        this.trackBank = this.createTrackBank();
        this.clipSlotBank = this.createClipSlotBank();
        this.deviceChain = this.createDeviceChain();
        this.mixerStrip = this.createMixerStrip();
        this.sendBank = this.createSendBank();
        this.channelRouter = this.createChannelRouter();
        this.automationLane = this.createAutomationLane();
        this.noteMapper = this.createNoteMapper();
        this.trackMeter = this.createTrackMeter();
        this.parameterBank = this.createParameterBank();
        this.clipLauncher = this.createClipLauncher();
        this.sceneBank = this.createSceneBank();
        this.valueProvider = this.createValueProvider();
        this.secondValueProvider = this.createSecondValueProvider();
        this.transportState = this.createTransportState();
        this.loopController = this.createLoopController();
        this.tempoValue = this.createTempoValue();
        this.swingValue = this.createSwingValue();
        this.velocityValue = this.createVelocityValue();
        this.cueBank = this.createCueBank();
        this.cueBankSecondary = this.createCueBankSecondary();
        this.cueBankTertiary = this.createCueBankTertiary();
        this.colorPalette = this.createColorPalette();
        this.fadeControl = this.createFadeControl();
        this.fadeControlSecondary = this.createFadeControlSecondary();
        this.quantizer = this.createQuantizer();
        this.deviceSlot = this.createDeviceSlot();
        this.macroBank = this.createMacroBank();
        this.tempoTracker = this.createTempoTracker();
        this.markerBank = this.createMarkerBank();
        this.colorPaletteSecondary = this.createColorPaletteSecondary();
        this.inputMonitor = this.createInputMonitor();
        this.clipIndex = this.createClipIndex();
        this.clipIndexSecondary = this.createClipIndexSecondary();
        this.clipIndexTertiary = this.createClipIndexTertiary();
        this.grooveProvider = this.createGrooveProvider();
        this.recordArm = this.createRecordArm();
        this.clockSource = this.createClockSource();
        this.signalProbe = this.createSignalProbe();
        this.sidechain = this.createSidechain();
        this.snapshot = this.createSnapshot();
        this.modulationSource = this.createModulationSource();
        this.pluginHost = this.createPluginHost();
        this.latencyCompensator = this.createLatencyCompensator();
        this.parameterSlot = this.createParameterSlot();
        this.parameterSlotSecondary = this.createParameterSlotSecondary();
        this.parameterSlotTertiary = this.createParameterSlotTertiary();
        this.parameterSlotQuaternary = this.createParameterSlotQuaternary();
        this.parameterSlotQuinary = this.createParameterSlotQuinary();
        this.filterBank = this.createFilterBank();
        this.bindingSet = this.createBindingSet();
        this.bindingSetSecondary = this.createBindingSetSecondary();
        this.timeSignature = this.createTimeSignature();
        this.laneSelector = this.createLaneSelector();
        this.undoStack = this.createUndoStack();
        this.trackRegistry = this.createTrackRegistry();
        this.expressionMap = this.createExpressionMap();
        this.sessionView = this.createSessionView();
        // Binding phase. Each bind receives one property from BindingContext.INSTANCE plus this
        // node as owner. The pairing is positional and the accessor names do not follow the field
        // names: trackBank goes to trackBank(), clipSlotBank to valueProvider(), deviceChain to
        // secondValueProvider(), and so on down the list. Any change here must be repeated in the
        // matching branch of deserialize.
        this.trackBank.bind(this.getBindingContext().trackBank(), this);
        this.clipSlotBank.bind(this.getBindingContext().valueProvider(), this);
        this.deviceChain.bind(this.getBindingContext().secondValueProvider(), this);
        this.mixerStrip.bind(this.getBindingContext().transportState(), this);
        this.sendBank.bind(this.getBindingContext().loopController(), this);
        this.channelRouter.bind(this.getBindingContext().tempoValue(), this);
        this.automationLane.bind(this.getBindingContext().swingValue(), this);
        this.noteMapper.bind(this.getBindingContext().velocityValue(), this);
        this.trackMeter.bind(this.getBindingContext().cueBank(), this);
        this.parameterBank.bind(this.getBindingContext().cueBankSecondary(), this);
        this.clipLauncher.bind(this.getBindingContext().cueBankTertiary(), this);
        this.sceneBank.bind(this.getBindingContext().colorPalette(), this);
        // valueProvider is bound to fadeControlSecondary(), not to a property named after itself.
        // From here down the pairs keep shifting in the same way.
        this.valueProvider.bind(this.getBindingContext().fadeControlSecondary(), this);
        this.secondValueProvider.bind(this.getBindingContext().quantizer(), this);
        this.transportState.bind(this.getBindingContext().deviceSlot(), this);
        this.loopController.bind(this.getBindingContext().macroBank(), this);
        this.tempoValue.bind(this.getBindingContext().tempoTracker(), this);
        this.swingValue.bind(this.getBindingContext().markerBank(), this);
        this.velocityValue.bind(this.getBindingContext().colorPaletteSecondary(), this);
        this.cueBank.bind(this.getBindingContext().inputMonitor(), this);
        this.cueBankSecondary.bind(this.getBindingContext().clipIndex(), this);
        this.cueBankTertiary.bind(this.getBindingContext().clipIndexSecondary(), this);
        this.colorPalette.bind(this.getBindingContext().clipIndexTertiary(), this);
        this.fadeControl.bind(this.getBindingContext().grooveProvider(), this);
        this.fadeControlSecondary.bind(this.getBindingContext().recordArm(), this);
        this.quantizer.bind(this.getBindingContext().clockSource(), this);
        this.deviceSlot.bind(this.getBindingContext().signalProbe(), this);
        this.macroBank.bind(this.getBindingContext().sidechain(), this);
        this.tempoTracker.bind(this.getBindingContext().snapshot(), this);
        this.markerBank.bind(this.getBindingContext().modulationSource(), this);
        this.colorPaletteSecondary.bind(this.getBindingContext().pluginHost(), this);
        this.inputMonitor.bind(this.getBindingContext().latencyCompensator(), this);
        this.clipIndex.bind(this.getBindingContext().parameterSlot(), this);
        this.clipIndexSecondary.bind(this.getBindingContext().parameterSlotSecondary(), this);
        this.clipIndexTertiary.bind(this.getBindingContext().parameterSlotTertiary(), this);
        this.grooveProvider.bind(this.getBindingContext().parameterSlotQuaternary(), this);
        this.recordArm.bind(this.getBindingContext().parameterSlotQuinary(), this);
        this.clockSource.bind(this.getBindingContext().filterBank(), this);
        this.signalProbe.bind(this.getBindingContext().bindingSet(), this);
        this.sidechain.bind(this.getBindingContext().bindingSetSecondary(), this);
        this.snapshot.bind(this.getBindingContext().timeSignature(), this);
        this.modulationSource.bind(this.getBindingContext().laneSelector(), this);
        this.pluginHost.bind(this.getBindingContext().undoStack(), this);
        this.latencyCompensator.bind(this.getBindingContext().trackRegistry(), this);
        this.parameterSlot.bind(this.getBindingContext().expressionMap(), this);
        this.parameterSlotSecondary.bind(this.getBindingContext().sessionView(), this);
        // From here the context accessors carry a Property suffix. The exception is laneSelector,
        // which is bound to detectorBinding().
        this.parameterSlotTertiary.bind(this.getBindingContext().parameterSlotTertiaryProperty(), this);
        this.parameterSlotQuaternary.bind(this.getBindingContext().parameterSlotQuaternaryProperty(), this);
        this.parameterSlotQuinary.bind(this.getBindingContext().parameterSlotQuinaryProperty(), this);
        this.filterBank.bind(this.getBindingContext().filterBankProperty(), this);
        this.bindingSet.bind(this.getBindingContext().bindingSetProperty(), this);
        this.bindingSetSecondary.bind(this.getBindingContext().bindingSetSecondaryProperty(), this);
        this.timeSignature.bind(this.getBindingContext().timeSignatureProperty(), this);
        // laneSelector takes detectorBinding(), the only accessor in this suffix block without the
        // Property ending. deserialize uses the same accessor.
        this.laneSelector.bind(this.getBindingContext().detectorBinding(), this);
        this.undoStack.bind(this.getBindingContext().undoStackProperty(), this);
        this.trackRegistry.bind(this.getBindingContext().trackRegistryProperty(), this);
        this.expressionMap.bind(this.getBindingContext().expressionMapProperty(), this);
        this.sessionView.bind(this.getBindingContext().sessionViewProperty(), this);
    }

    /**
     * Each create method is called unconditionally from initialize, and from deserialize only when
     * its field is null. The result is stored in the matching field and then bound; this one is
     * bound to the trackBank() property.
     */
    protected abstract TrackBank createTrackBank();

    /**
     * Its result is bound to valueProvider(), in both initialize and deserialize.
     */
    protected abstract ClipSlotBank createClipSlotBank();

    /**
     * Its result is bound to secondValueProvider().
     */
    protected abstract DeviceChain createDeviceChain();

    /**
     * Returns the object held in mixerStrip, which is bound to transportState().
     */
    protected abstract PushButtonStyle createMixerStrip();

    protected abstract SendBank createSendBank();

    protected abstract ChannelRouter createChannelRouter();

    protected abstract AutomationLane createAutomationLane();

    /**
     * Its result is bound to velocityValue().
     */
    protected abstract NoteMapper createNoteMapper();

    protected abstract TrackMeter createTrackMeter();

    protected abstract ParameterBank2 createParameterBank();

    /**
     * Returns the object held in clipLauncher, which is bound to cueBankTertiary().
     */
    protected abstract TreeStyle2 createClipLauncher();

    protected abstract SceneBank createSceneBank();

    /**
     * Its result is stored in valueProvider and bound to fadeControlSecondary(). The name of the
     * context property does not match the field it feeds.
     */
    protected abstract Track3 createValueProvider();

    protected abstract Track3 createSecondValueProvider();

    protected abstract TransportState createTransportState();

    protected abstract LoopController createLoopController();

    protected abstract Track3 createTempoValue();

    protected abstract Track3 createSwingValue();

    protected abstract Track3 createVelocityValue();

    /**
     * Fills cueBank, which is bound to inputMonitor().
     */
    protected abstract DetectorBinding createCueBank();

    protected abstract DetectorBinding createCueBankSecondary();

    protected abstract DetectorBinding createCueBankTertiary();

    /**
     * Fills colorPalette, which is bound to clipIndexTertiary().
     */
    protected abstract ButtonSkin createColorPalette();

    protected abstract FadeControl createFadeControl();

    protected abstract FadeControl createFadeControlSecondary();

    protected abstract ParameterDevice createQuantizer();

    protected abstract DeviceSlot2 createDeviceSlot();

    protected abstract PushButtonVariantStyle createMacroBank();

    protected abstract TempoTracker createTempoTracker();

    protected abstract MarkerBank createMarkerBank();

    /**
     * Fills colorPaletteSecondary, which is bound to pluginHost(). It returns the same type as
     * createColorPalette, but the results go to separate fields.
     */
    protected abstract ButtonSkin createColorPaletteSecondary();

    protected abstract InputMonitor createInputMonitor();

    protected abstract ClipIndex createClipIndex();

    protected abstract ClipIndex createClipIndexSecondary();

    protected abstract ClipIndex createClipIndexTertiary();

    protected abstract GrooveProvider createGrooveProvider();

    protected abstract RecordArm createRecordArm();

    protected abstract ClockSource createClockSource();

    protected abstract SignalProbe createSignalProbe();

    protected abstract Sidechain createSidechain();

    protected abstract Snapshot4 createSnapshot();

    /**
     * Fills modulationSource, which is bound to laneSelector().
     */
    protected abstract Container3 createModulationSource();

    protected abstract PluginHost createPluginHost();

    protected abstract LatencyCompensator createLatencyCompensator();

    /**
     * Fills parameterSlot, which is bound to expressionMap().
     */
    protected abstract ParameterSlot createParameterSlot();

    protected abstract ParameterSlot createParameterSlotSecondary();

    /**
     * Fills parameterSlotTertiary, the first member bound to a Property-suffixed accessor.
     */
    protected abstract ParameterSlot createParameterSlotTertiary();

    protected abstract ParameterSlot createParameterSlotQuaternary();

    protected abstract ParameterSlot createParameterSlotQuinary();

    protected abstract FilterBank createFilterBank();

    protected abstract BindingSet createBindingSet();

    protected abstract BindingSet createBindingSetSecondary();

    protected abstract TimeSignature createTimeSignature();

    /**
     * Fills laneSelector, which is bound to detectorBinding().
     */
    protected abstract LaneSelector createLaneSelector();

    protected abstract UndoStack createUndoStack();

    protected abstract TrackRegistry createTrackRegistry();

    protected abstract ExpressionMap createExpressionMap();

    /**
     * Last factory in both lists. Its result is bound to sessionViewProperty().
     */
    protected abstract SessionView createSessionView();

    /**
     * Gap filling starts only after super.deserialize returns, so members the base class assigned
     * from the document take priority over factory-made ones. A member that is already non-null is
     * neither recreated nor bound by this method. If super.deserialize throws
     * InvalidDocumentException, no gap filling takes place and the exception propagates.
     * trackGroup is not checked here.
     */
    @Override
    public void deserialize(Deserializer deserializer) throws InvalidDocumentException {
        // Has to come first: the null checks below are only meaningful once the base class has had
        // its chance to assign members from the document.
        super.deserialize(deserializer);
        // Members the document did not provide are created and bound here.
        if (this.trackBank == null) {
            // Same create-then-bind pairs as in initialize, but handled one member at a time. Each
            // new member is bound before the next null check runs. So during a bind here, members
            // further down the list that the document lacked are still null, which is not the case
            // in initialize.
            this.trackBank = this.createTrackBank();
            this.trackBank.bind(this.getBindingContext().trackBank(), this);
        }
        // Bound to valueProvider(), matching initialize. Each branch below copies its accessor
        // from the same position in initialize rather than deriving it from the field name.
        if (this.clipSlotBank == null) {
            this.clipSlotBank = this.createClipSlotBank();
            this.clipSlotBank.bind(this.getBindingContext().valueProvider(), this);
        }
        if (this.deviceChain == null) {
            this.deviceChain = this.createDeviceChain();
            this.deviceChain.bind(this.getBindingContext().secondValueProvider(), this);
        }
        if (this.mixerStrip == null) {
            this.mixerStrip = this.createMixerStrip();
            this.mixerStrip.bind(this.getBindingContext().transportState(), this);
        }
        if (this.sendBank == null) {
            this.sendBank = this.createSendBank();
            this.sendBank.bind(this.getBindingContext().loopController(), this);
        }
        if (this.channelRouter == null) {
            this.channelRouter = this.createChannelRouter();
            this.channelRouter.bind(this.getBindingContext().tempoValue(), this);
        }
        if (this.automationLane == null) {
            this.automationLane = this.createAutomationLane();
            this.automationLane.bind(this.getBindingContext().swingValue(), this);
        }
        if (this.noteMapper == null) {
            this.noteMapper = this.createNoteMapper();
            this.noteMapper.bind(this.getBindingContext().velocityValue(), this);
        }
        if (this.trackMeter == null) {
            this.trackMeter = this.createTrackMeter();
            this.trackMeter.bind(this.getBindingContext().cueBank(), this);
        }
        if (this.parameterBank == null) {
            this.parameterBank = this.createParameterBank();
            this.parameterBank.bind(this.getBindingContext().cueBankSecondary(), this);
        }
        if (this.clipLauncher == null) {
            this.clipLauncher = this.createClipLauncher();
            this.clipLauncher.bind(this.getBindingContext().cueBankTertiary(), this);
        }
        if (this.sceneBank == null) {
            this.sceneBank = this.createSceneBank();
            this.sceneBank.bind(this.getBindingContext().colorPalette(), this);
        }
        // valueProvider is bound to fadeControlSecondary() here as well. This keeps a member
        // created during deserialization attached to the same property it would get from
        // initialize.
        if (this.valueProvider == null) {
            this.valueProvider = this.createValueProvider();
            this.valueProvider.bind(this.getBindingContext().fadeControlSecondary(), this);
        }
        if (this.secondValueProvider == null) {
            this.secondValueProvider = this.createSecondValueProvider();
            this.secondValueProvider.bind(this.getBindingContext().quantizer(), this);
        }
        if (this.transportState == null) {
            this.transportState = this.createTransportState();
            this.transportState.bind(this.getBindingContext().deviceSlot(), this);
        }
        if (this.loopController == null) {
            this.loopController = this.createLoopController();
            this.loopController.bind(this.getBindingContext().macroBank(), this);
        }
        if (this.tempoValue == null) {
            this.tempoValue = this.createTempoValue();
            this.tempoValue.bind(this.getBindingContext().tempoTracker(), this);
        }
        if (this.swingValue == null) {
            this.swingValue = this.createSwingValue();
            this.swingValue.bind(this.getBindingContext().markerBank(), this);
        }
        if (this.velocityValue == null) {
            this.velocityValue = this.createVelocityValue();
            this.velocityValue.bind(this.getBindingContext().colorPaletteSecondary(), this);
        }
        if (this.cueBank == null) {
            this.cueBank = this.createCueBank();
            this.cueBank.bind(this.getBindingContext().inputMonitor(), this);
        }
        if (this.cueBankSecondary == null) {
            this.cueBankSecondary = this.createCueBankSecondary();
            this.cueBankSecondary.bind(this.getBindingContext().clipIndex(), this);
        }
        if (this.cueBankTertiary == null) {
            this.cueBankTertiary = this.createCueBankTertiary();
            this.cueBankTertiary.bind(this.getBindingContext().clipIndexSecondary(), this);
        }
        if (this.colorPalette == null) {
            this.colorPalette = this.createColorPalette();
            this.colorPalette.bind(this.getBindingContext().clipIndexTertiary(), this);
        }
        if (this.fadeControl == null) {
            this.fadeControl = this.createFadeControl();
            this.fadeControl.bind(this.getBindingContext().grooveProvider(), this);
        }
        if (this.fadeControlSecondary == null) {
            this.fadeControlSecondary = this.createFadeControlSecondary();
            this.fadeControlSecondary.bind(this.getBindingContext().recordArm(), this);
        }
        if (this.quantizer == null) {
            this.quantizer = this.createQuantizer();
            this.quantizer.bind(this.getBindingContext().clockSource(), this);
        }
        if (this.deviceSlot == null) {
            this.deviceSlot = this.createDeviceSlot();
            this.deviceSlot.bind(this.getBindingContext().signalProbe(), this);
        }
        if (this.macroBank == null) {
            this.macroBank = this.createMacroBank();
            this.macroBank.bind(this.getBindingContext().sidechain(), this);
        }
        if (this.tempoTracker == null) {
            this.tempoTracker = this.createTempoTracker();
            this.tempoTracker.bind(this.getBindingContext().snapshot(), this);
        }
        if (this.markerBank == null) {
            this.markerBank = this.createMarkerBank();
            this.markerBank.bind(this.getBindingContext().modulationSource(), this);
        }
        if (this.colorPaletteSecondary == null) {
            this.colorPaletteSecondary = this.createColorPaletteSecondary();
            this.colorPaletteSecondary.bind(this.getBindingContext().pluginHost(), this);
        }
        if (this.inputMonitor == null) {
            this.inputMonitor = this.createInputMonitor();
            this.inputMonitor.bind(this.getBindingContext().latencyCompensator(), this);
        }
        if (this.clipIndex == null) {
            this.clipIndex = this.createClipIndex();
            this.clipIndex.bind(this.getBindingContext().parameterSlot(), this);
        }
        if (this.clipIndexSecondary == null) {
            this.clipIndexSecondary = this.createClipIndexSecondary();
            this.clipIndexSecondary.bind(this.getBindingContext().parameterSlotSecondary(), this);
        }
        if (this.clipIndexTertiary == null) {
            this.clipIndexTertiary = this.createClipIndexTertiary();
            this.clipIndexTertiary.bind(this.getBindingContext().parameterSlotTertiary(), this);
        }
        if (this.grooveProvider == null) {
            this.grooveProvider = this.createGrooveProvider();
            this.grooveProvider.bind(this.getBindingContext().parameterSlotQuaternary(), this);
        }
        if (this.recordArm == null) {
            this.recordArm = this.createRecordArm();
            this.recordArm.bind(this.getBindingContext().parameterSlotQuinary(), this);
        }
        if (this.clockSource == null) {
            this.clockSource = this.createClockSource();
            this.clockSource.bind(this.getBindingContext().filterBank(), this);
        }
        if (this.signalProbe == null) {
            this.signalProbe = this.createSignalProbe();
            this.signalProbe.bind(this.getBindingContext().bindingSet(), this);
        }
        if (this.sidechain == null) {
            this.sidechain = this.createSidechain();
            this.sidechain.bind(this.getBindingContext().bindingSetSecondary(), this);
        }
        if (this.snapshot == null) {
            this.snapshot = this.createSnapshot();
            this.snapshot.bind(this.getBindingContext().timeSignature(), this);
        }
        if (this.modulationSource == null) {
            this.modulationSource = this.createModulationSource();
            this.modulationSource.bind(this.getBindingContext().laneSelector(), this);
        }
        if (this.pluginHost == null) {
            this.pluginHost = this.createPluginHost();
            this.pluginHost.bind(this.getBindingContext().undoStack(), this);
        }
        if (this.latencyCompensator == null) {
            this.latencyCompensator = this.createLatencyCompensator();
            this.latencyCompensator.bind(this.getBindingContext().trackRegistry(), this);
        }
        if (this.parameterSlot == null) {
            this.parameterSlot = this.createParameterSlot();
            this.parameterSlot.bind(this.getBindingContext().expressionMap(), this);
        }
        if (this.parameterSlotSecondary == null) {
            this.parameterSlotSecondary = this.createParameterSlotSecondary();
            this.parameterSlotSecondary.bind(this.getBindingContext().sessionView(), this);
        }
        // From this branch on, the context accessors carry the Property suffix, mirroring the
        // second half of the binding phase in initialize.
        if (this.parameterSlotTertiary == null) {
            this.parameterSlotTertiary = this.createParameterSlotTertiary();
            this.parameterSlotTertiary.bind(this.getBindingContext().parameterSlotTertiaryProperty(), this);
        }
        if (this.parameterSlotQuaternary == null) {
            this.parameterSlotQuaternary = this.createParameterSlotQuaternary();
            this.parameterSlotQuaternary.bind(this.getBindingContext().parameterSlotQuaternaryProperty(), this);
        }
        if (this.parameterSlotQuinary == null) {
            this.parameterSlotQuinary = this.createParameterSlotQuinary();
            this.parameterSlotQuinary.bind(this.getBindingContext().parameterSlotQuinaryProperty(), this);
        }
        if (this.filterBank == null) {
            this.filterBank = this.createFilterBank();
            this.filterBank.bind(this.getBindingContext().filterBankProperty(), this);
        }
        if (this.bindingSet == null) {
            this.bindingSet = this.createBindingSet();
            this.bindingSet.bind(this.getBindingContext().bindingSetProperty(), this);
        }
        if (this.bindingSetSecondary == null) {
            this.bindingSetSecondary = this.createBindingSetSecondary();
            this.bindingSetSecondary.bind(this.getBindingContext().bindingSetSecondaryProperty(), this);
        }
        if (this.timeSignature == null) {
            this.timeSignature = this.createTimeSignature();
            this.timeSignature.bind(this.getBindingContext().timeSignatureProperty(), this);
        }
        // As in initialize, laneSelector is bound to detectorBinding() rather than a
        // Property-suffixed accessor.
        if (this.laneSelector == null) {
            this.laneSelector = this.createLaneSelector();
            this.laneSelector.bind(this.getBindingContext().detectorBinding(), this);
        }
        if (this.undoStack == null) {
            this.undoStack = this.createUndoStack();
            this.undoStack.bind(this.getBindingContext().undoStackProperty(), this);
        }
        if (this.trackRegistry == null) {
            this.trackRegistry = this.createTrackRegistry();
            this.trackRegistry.bind(this.getBindingContext().trackRegistryProperty(), this);
        }
        if (this.expressionMap == null) {
            this.expressionMap = this.createExpressionMap();
            this.expressionMap.bind(this.getBindingContext().expressionMapProperty(), this);
        }
        // When every field is already non-null, as after a full initialize, none of these branches
        // runs, and the method does nothing beyond super.deserialize.
        if (this.sessionView == null) {
            this.sessionView = this.createSessionView();
            this.sessionView.bind(this.getBindingContext().sessionViewProperty(), this);
        }
    }

    /**
     * Casts this to TrackNode before copying, so a subclass that is not a TrackNode fails here
     * with ClassCastException. The copier's result is cast back to TrackNode in the same way. The
     * copy is produced entirely by ParameterCopier.bind; this method neither duplicates fields nor
     * rebinds members itself. A fresh ParameterCopier is made on each call.
     */
    public TrackNode copy() {
        return (TrackNode) new ParameterCopier().bind((TrackNode) this);
    }

    /**
     * Always returns the one shared BindingContext.INSTANCE. Every node of this class and every
     * bind call in it therefore uses the same context object, and the two alternate getters
     * further down return it too.
     */
    public BindingContext getBindingContext() {
        return BindingContext.INSTANCE;
    }

    /**
     * Getters return the stored field as is, with no lazy creation. Each one is null until
     * initialize or deserialize fills it.
     */
    public TrackBank getTrackBank() {
        return this.trackBank;
    }

    public ClipSlotBank getClipSlotBank() {
        return this.clipSlotBank;
    }

    public DeviceChain getDeviceChain() {
        return this.deviceChain;
    }

    public PushButtonStyle getMixerStrip() {
        return this.mixerStrip;
    }

    public SendBank getSendBank() {
        return this.sendBank;
    }

    public ChannelRouter getChannelRouter() {
        return this.channelRouter;
    }

    public AutomationLane getAutomationLane() {
        return this.automationLane;
    }

    public NoteMapper getNoteMapper() {
        return this.noteMapper;
    }

    public TrackMeter getTrackMeter() {
        return this.trackMeter;
    }

    public ParameterBank2 getParameterBank() {
        return this.parameterBank;
    }

    public TreeStyle2 getClipLauncher() {
        return this.clipLauncher;
    }

    public SceneBank getSceneBank() {
        return this.sceneBank;
    }

    /**
     * This class never assigns trackGroup, so this getter returns null unless code outside the
     * shown methods sets the field.
     */
    public Target4 getTrackGroup() {
        return this.trackGroup;
    }

    /**
     * Returns the Track3 member bound to fadeControlSecondary(). Four other getters return Track3
     * as well, each backed by its own field.
     */
    public Track3 getValueProvider() {
        return this.valueProvider;
    }

    public Track3 getSecondValueProvider() {
        return this.secondValueProvider;
    }

    public TransportState getTransportState() {
        return this.transportState;
    }

    public LoopController getLoopController() {
        return this.loopController;
    }

    public Track3 getTempoValue() {
        return this.tempoValue;
    }

    public Track3 getSwingValue() {
        return this.swingValue;
    }

    public Track3 getVelocityValue() {
        return this.velocityValue;
    }

    /**
     * First of three getters returning DetectorBinding. They are told apart only by field, not by
     * type.
     */
    public DetectorBinding getCueBank() {
        return this.cueBank;
    }

    public DetectorBinding getCueBankSecondary() {
        return this.cueBankSecondary;
    }

    public DetectorBinding getCueBankTertiary() {
        return this.cueBankTertiary;
    }

    public ButtonSkin getColorPalette() {
        return this.colorPalette;
    }

    public FadeControl getFadeControl() {
        return this.fadeControl;
    }

    public FadeControl getFadeControlSecondary() {
        return this.fadeControlSecondary;
    }

    public ParameterDevice getQuantizer() {
        return this.quantizer;
    }

    public DeviceSlot2 getDeviceSlot() {
        return this.deviceSlot;
    }

    public PushButtonVariantStyle getMacroBank() {
        return this.macroBank;
    }

    public TempoTracker getTempoTracker() {
        return this.tempoTracker;
    }

    public MarkerBank getMarkerBank() {
        return this.markerBank;
    }

    public ButtonSkin getColorPaletteSecondary() {
        return this.colorPaletteSecondary;
    }

    public InputMonitor getInputMonitor() {
        return this.inputMonitor;
    }

    /**
     * First of three ClipIndex getters. Each returns a separately created and separately bound
     * member.
     */
    public ClipIndex getClipIndex() {
        return this.clipIndex;
    }

    public ClipIndex getClipIndexSecondary() {
        return this.clipIndexSecondary;
    }

    public ClipIndex getClipIndexTertiary() {
        return this.clipIndexTertiary;
    }

    public GrooveProvider getGrooveProvider() {
        return this.grooveProvider;
    }

    public RecordArm getRecordArm() {
        return this.recordArm;
    }

    public ClockSource getClockSource() {
        return this.clockSource;
    }

    public SignalProbe getSignalProbe() {
        return this.signalProbe;
    }

    public Sidechain getSidechain() {
        return this.sidechain;
    }

    public Snapshot4 getSnapshot() {
        return this.snapshot;
    }

    public Container3 getModulationSource() {
        return this.modulationSource;
    }

    public PluginHost getPluginHost() {
        return this.pluginHost;
    }

    public LatencyCompensator getLatencyCompensator() {
        return this.latencyCompensator;
    }

    /**
     * First of five ParameterSlot getters. The fields behind them are filled and bound
     * independently, so one may be null after deserialize while the others are set, until the
     * gap-filling branch for it runs.
     */
    public ParameterSlot getParameterSlot() {
        return this.parameterSlot;
    }

    public ParameterSlot getParameterSlotSecondary() {
        return this.parameterSlotSecondary;
    }

    public ParameterSlot getParameterSlotTertiary() {
        return this.parameterSlotTertiary;
    }

    public ParameterSlot getParameterSlotQuaternary() {
        return this.parameterSlotQuaternary;
    }

    public ParameterSlot getParameterSlotQuinary() {
        return this.parameterSlotQuinary;
    }

    public FilterBank getFilterBank() {
        return this.filterBank;
    }

    public BindingSet getBindingSet() {
        return this.bindingSet;
    }

    public BindingSet getBindingSetSecondary() {
        return this.bindingSetSecondary;
    }

    public TimeSignature getTimeSignature() {
        return this.timeSignature;
    }

    /**
     * laneSelector is the member bound to detectorBinding(). Its own value is what this getter
     * returns.
     */
    public LaneSelector getLaneSelector() {
        return this.laneSelector;
    }

    public UndoStack getUndoStack() {
        return this.undoStack;
    }

    public TrackRegistry getTrackRegistry() {
        return this.trackRegistry;
    }

    public ExpressionMap getExpressionMap() {
        return this.expressionMap;
    }

    public SessionView getSessionView() {
        return this.sessionView;
    }

    /**
     * Returns the TrackNode from copy, widened to AbstractNode. copyAsBase, copyAsContainer and
     * clone all share this path, so they produce identical copies.
     */
    @Override
    public AbstractNode copyAsBase() {
        return this.copy();
    }

    /**
     * Returns the same INSTANCE as getBindingContext, typed as ParameterType9. This compiles only
     * because BindingContext is assignable to that type.
     */
    @Override
    public ParameterType9 getBindingContextAlt() {
        return this.getBindingContext();
    }

    /**
     * Delegates to copy, and the TrackNode it returns is widened to Container. Any
     * ClassCastException raised in copy surfaces here.
     */
    @Override
    public Container copyAsContainer() {
        return this.copy();
    }

    /**
     * Returns the same INSTANCE again, this time typed as ParameterSource3. getBindingContext,
     * getBindingContextAlt and getBindingContextRoot therefore never disagree.
     */
    @Override
    public ParameterSource3 getBindingContextRoot() {
        return this.getBindingContext();
    }

    /**
     * Does not call Object.clone, so no Cloneable check and no field-by-field shallow copy take
     * place. The result is the ParameterCopier copy made by copy, and a ClassCastException from
     * copy propagates to the caller.
     */
    @Override
    public Object clone() {
        return this.copy();
    }
}
