package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * A clip as the model of its editors: the curves and values they edit.
 */
public interface ClipModel extends ViewModel, SelectionModel
{
    double getValue();

    double getDefaultValue();

    /**
     * Sets the value as given; setAdjustedValue is the variant that adjusts it first.
     */
    void setValue(double value);

    /** Sets the value after the model's adjustment (snapping, scaling) is applied to it. */
    void setAdjustedValue(double value);

    ParamBound getMinBound();

    ParamBound getMaxBound();

    boolean isActive();

    void setRange(double start, double end);

    // ------------------------------------------------------------------ what the model offers

    boolean canSetFlag();

    /**
     * Each can-method tells whether the matching action in the edits below, such as startEdit or
     * cut, is offered.
     */
    boolean canStartEdit();

    boolean canPerform();

    boolean canCommit();

    boolean canApply();

    boolean canRevert();

    boolean canClearSelection();

    boolean canDuplicate();

    boolean canCut();

    boolean canResetBoth();

    boolean canApplySnap();

    boolean canResetToDefault();

    boolean hasPopup();

    boolean isPopupEnabled();

    // ------------------------------------------------------------------ edits

    void setFlagDirect(boolean flag);

    void setFlagAndRefresh(boolean flag);

    void startEdit();

    void finishEdit();

    void performAction();

    void commitChange();

    void applyAction();

    /** Applies the edit; the last flag says whether the result snaps to the grid. */
    void applyEdit(boolean first, boolean second, boolean snap);

    void revertAction();

    void duplicate();

    void cut();

    void clearSelection();

    void resetToDefault();

    void resetValue(double value, boolean first, boolean second);

    void resetBoth(boolean first, boolean second);

    void refreshState();

    /**
     * Returns the point inserted into the container at the position.
     */
    AutomationPoint insertPoint(Container container, double position);

    void showNoteView();

    void showNoteModel();

    // ------------------------------------------------------------------ drops

    boolean acceptsPayload(PayloadInfo payload);

    boolean acceptsFile(FileInfo file);

    boolean acceptsLink(LinkInfo link);

    boolean acceptsItem(ItemInfo item);

    boolean acceptsDrop(ItemInfo item);

    // ------------------------------------------------------------------ stretch to tempo

    /** The settings the clip is stretched to a tempo with. */
    ClipLauncher getLauncher();

    /**
     * bind and push take the same six stretch settings in the same order; keep their parameter
     * lists in step.
     */
    void bind(boolean fixedTempo, boolean keepWaveformPosition, boolean tempoFromFileName, boolean storedMarkers,
        double sensitivity, double tempo);

    void push(boolean fixedTempo, boolean keepWaveformPosition, boolean tempoFromFileName, boolean storedMarkers,
        double sensitivity, double tempo);

    /** The model's child nodes that are containers, in order. */
    java.util.List<? extends com.drarovan.ramona.core.Container> getChildren();
}
