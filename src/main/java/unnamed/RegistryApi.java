package unnamed;

/**
 * The registry of the shared tools, selections, rules and settings, as its users see it: every
 * registered item, and each item by name as a Tool, Feature or Selector.
 */
public interface RegistryApi
{
    ComponentItem[] getAllItems();
    /**
     * Each getter returns one item by name. Its type varies between Tool, Feature and Selector, so
     * keep the declared type when changing a getter.
     */
    Tool getTimeSelectionRef();
    /**
     * Typed Feature, unlike the Tool getters on either side.
     */
    Feature getEditToolRef();
    Feature getSnapModeRef();
    Feature getProjectToolRef();
    Tool getSnapToolRef();
    Tool getAutomationToolRef();
    Tool getPianoRollToolRef();
    Tool getWarpEditToolRef();
    Tool getSampleToolRef();
    Tool getExtToolRef();
    Tool getValueToolRef();
    Tool getLaneSelectionRef();
    Tool getLaneEditToolRef();
    Tool getKeyEditToolRef();
    Tool getTempoEditToolRef();
    Tool getGroupToolRef();
    Tool getKeyToolRef();
    Tool getPasteToolRef();
    Tool getStretchToolRef();
    Tool getFadeEditToolRef();
    Tool getRangeToolRef();
    Tool getPointToolRef();
    Tool getQuantizeToolRef();
    Tool getTrimToolRef();
    Tool getCursorToolRef();
    Tool getClipEditToolRef();
    Tool getSelectionRegionCollectorRef();
    Tool getZoomToolRef();
    Tool getBendToolRef();
    Tool getWarpToolRef();
    Tool getScrollToolRef();
    Tool getTrackSelectionRef();
    /**
     * The getters from here to the next group are typed Selector, not Tool.
     */
    Selector getPreviewToolRef();
    Selector getClipAutomationSelectionRef();
    Selector getTrackNoteSelectionRef();
    Selector getClipSelectionToolRef();
    Selector getClipNoteSelectionRef();
    Selector getNoneResolverRef();
    Selector getTrackSelectionNavigatorRef();
    Selector getArrangerClipTimeSelectionRef();
    Feature getPhaseToolRef();
    Feature getAccessToolRef();
    Feature getZoomSettingsRef();
    Feature getGridToolRef();
    Feature getLoopToolRef();
    Feature getMarkerToolRef();
    Feature getClipToolRef();
    Feature getCursorHandleRef();
    Feature getViewToolRef();
    Feature getSingletonRuleRef();
    Feature getAlternateRuleRef();
    Feature getDefaultRuleRef();
    Feature getTransposeToolRef();
    Feature getNudgeToolRef();
    Feature getScrubToolRef();
    Feature getDefaultValuesRef();
    Feature getTempoToolRef();
    /**
     * Typed Feature, in line with RecordTool, which extends Feature.
     */
    Feature getRecordToolRef();
    Feature getModeToolRef();
    Feature getSplitToolRef();
    Feature getCutToolRef();
    Feature getCloneToolRef();
    Feature getResizeToolRef();
    Feature getFadeToolRef();
    Feature getDuplicateToolRef();
    Feature getMoveToolRef();
    Feature getCopyToolRef();
    Feature getLaneToolRef();
    Feature getTrackToolRef();
    Feature getArrangerClipToolRef();
}
