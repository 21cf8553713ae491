/*
 * Connects an arranger editor's clip model to editor actions. The constructor hands the document's
 * model object to the base controller, and every accessor and action here reaches the model
 * through getModel, which casts the base's view model to ClipModel. addBindings builds the action
 * list: each entry pairs a key with a lambda that calls a method of this class, plus an enabled
 * value read from the model. Most editing actions call the model first and then, through
 * notifyAfterEvent, schedule a refresh of the timeline component for after the current event.
 */
package unnamed;

import java.util.Collection;

public class ActionBinder extends BaseController
{
    /**
     * The host supplies the document; it is kept so getOwner can return it and getTransaction can
     * build undo steps over the document's master.
     */
    private final ArrangerEditorHost editorHost;
    
    public ActionBinder(ArrangerEditorHost editorHost) {
        super(editorHost.getDocument().getModelObject());
        this.editorHost = editorHost;
    }
    
    @Override
    public ArrangerEditorHost getOwner() {
        return this.editorHost;
    }
    
    /**
     * The cast needs the base's view model to be a ClipModel; otherwise every delegating call in
     * this class throws ClassCastException.
     */
    public ClipModel getModel() {
        return (ClipModel) super.getViewModel();
    }
    
    public double getValue() {
        return this.getModel().getValue();
    }
    
    public double getDefaultValue() {
        return this.getModel().getDefaultValue();
    }
    
    public void setValue(double n) {
        this.getModel().setValue(n);
    }
    
    public void setAdjustedValue(double n) {
        this.getModel().setAdjustedValue(n);
    }
    
    public ParamBound getMinBound() {
        return this.getModel().getMinBound();
    }
    
    public ParamBound getMaxBound() {
        return this.getModel().getMaxBound();
    }
    
    public boolean isActive() {
        return this.getModel().isActive();
    }
    
    @Override
    protected void addBindings(final Component component, final ActionTarget actionTarget, final ActionTarget actionTarget2, final Collection collection) {
        // Base bindings go in first and this class's entries follow them. Each enabled value is an
        // argument, so it is read from the model once, while the list is built, and not when the
        // action later runs.
        super.addBindings(component, actionTarget, actionTarget2, collection);
        final ClipModel model = this.getModel();
        // All four flag entries share canSetFlag as their enabled value. They differ only in on or
        // off and in whether setFlagAndRefresh or setFlagDirect is called.
        collection.add(ActionItem.createWithActionAndValue(ActionKey.FLAG_OFF_DIRECT, () -> this.setFlagDirect(false, component), model.canSetFlag()));
        collection.add(ActionItem.createWithActionAndValue(ActionKey.FLAG_OFF_REFRESH, () -> this.setFlagAndRefresh(false, component), model.canSetFlag()));
        collection.add(ActionItem.createWithActionAndValue(ActionKey.FLAG_ON_DIRECT, () -> this.setFlagDirect(true, component), model.canSetFlag()));
        collection.add(ActionItem.createWithActionAndValue(ActionKey.FLAG_ON_REFRESH, () -> this.setFlagAndRefresh(true, component), model.canSetFlag()));
        // Each lambda captures the component, so the action that runs later refreshes that same
        // component.
        collection.add(ActionItem.createWithActionAndValue(EventSelection.START_EDIT, () -> this.startEdit(component), model.canStartEdit()));
        collection.add(ActionItem.createWithActionAndValue(EventSelection.PERFORM, () -> this.performAction(component), model.canPerform()));
        collection.add(ActionItem.createWithActionAndValue(EventSelection.COMMIT, () -> this.commitChange(component), model.canCommit()));
        collection.add(ActionItem.createWithActionAndValue(EventSelection.APPLY, () -> this.applyAction(component), model.canApply()));
        collection.add(ActionItem.createWithActionAndValue(EventSelection.REVERT, () -> this.revertAction(component), model.canRevert()));
        collection.add(ActionItem.createWithActionAndValue(EventSelection.CLEAR_SELECTION, () -> this.clearSelection(component), model.canClearSelection()));
        collection.add(ActionItem.createWithActionAndValue(EventSelection.DUPLICATE, () -> this.duplicateAction(component), model.canDuplicate()));
        collection.add(ActionItem.createWithActionAndValue(EventSelection.CUT, () -> this.cutAction(component), model.canCut()));
        collection.add(ActionItem.createWithActionAndValue(EventSelection.RESET_BOTH, () -> this.resetBoth(true, true), model.canResetBoth()));
        // Both snap entries share canApplySnap; the only difference is the last argument they pass
        // to applyEdit.
        collection.add(ActionItem.createWithActionAndValue(EventSelection.APPLY_WITHOUT_SNAP, () -> this.applyWithoutSnap(), model.canApplySnap()));
        collection.add(ActionItem.createWithActionAndValue(EventSelection.APPLY_WITH_SNAP, () -> this.applyWithSnap(), model.canApplySnap()));
        // These three entries use createWithAction, which takes no enabled value.
        collection.add(ActionItem.createWithAction(ViewContext.REFRESH, this::refreshState));
        collection.add(ActionItem.createWithAction(ShortcutKey.SHOW_NOTE_VIEW, model::showNoteView));
        collection.add(ActionItem.createWithAction(ShortcutKey.SHOW_NOTE_MODEL, model::showNoteModel));
        // The popup, finish and reset-value entries exist only when the model has a popup. When
        // they exist, all three take isPopupEnabled as their enabled value.
        if (model.hasPopup()) {
            collection.add(ActionItem.createWithActionAndValue(ShortcutKey.SHOW_POPUP, () -> this.showPopup(component), model.isPopupEnabled()));
            collection.add(ActionItem.createWithActionAndValue(ShortcutKey.FINISH_EDIT, () -> this.finishEdit(), model.isPopupEnabled()));
            collection.add(ActionItem.createWithActionAndValue(ShortcutKey.RESET_VALUE, () -> this.resetValue(), model.isPopupEnabled()));
        }
        // Reset-to-default is added only when the model allows it, and then always with a true
        // flag.
        if (model.canResetToDefault()) {
            collection.add(ActionItem.createWithActionFlag(ShortcutId.RESET_TO_DEFAULT, this::resetToDefault, true));
        }
    }
    
    protected void resetToDefault() {
        this.getModel().resetToDefault();
    }
    
    /**
     * Finds the view context by checking the component itself first and then its ancestors. The
     * popup gets that context's content component, or null when neither lookup finds one.
     */
    public void showPopup(final Component component) {
        final ClipModel model = this.getModel();
        final com.drarovan.flt.document.core.iface.EditorContext editorContext = getEditorContext();
        ViewContext viewContext;
        if (component instanceof ViewContext) {
            viewContext = (ViewContext)component;
        }
        else {
            viewContext = (ViewContext)component.findAncestor(ViewContext.class);
        }
        // The widget is built from the model and the tempo of the project's transport, and is
        // shown relative to the component that triggered it.
        com.drarovan.flt.widget.core.timeline.StretchToTempoWidget.create(model, editorContext.getProject().getTransport().getTempo(), (viewContext != null) ? viewContext.getContentComponent() : null).show(component);
    }
    
    public void finishEdit() {
        this.getModel().finishEdit();
    }
    
    public void resetValue() {
        // Passes a value of 0.0 and two true flags to the model.
        this.getModel().resetValue(0.0, true, true);
    }
    
    public void startEdit(final Component component) {
        // The model is changed first and the refresh is scheduled after it, so the deferred
        // refresh sees the new state. The actions below follow the same order.
        this.getModel().startEdit();
        this.notifyAfterEvent(component);
    }
    
    public void commitChange(final Component component) {
        this.getModel().commitChange();
        this.notifyAfterEvent(component);
    }
    
    public void performAction(final Component component) {
        this.getModel().performAction();
        this.notifyAfterEvent(component);
    }
    
    public void applyAction(final Component component) {
        this.getModel().applyAction();
        this.notifyAfterEvent(component);
    }
    
    public void revertAction(final Component component) {
        // Unlike startEdit and commitChange, this calls only the model and schedules no timeline
        // refresh. clearSelection does the same.
        this.getModel().revertAction();
    }
    
    public void duplicateAction(final Component component) {
        this.getModel().duplicate();
        this.notifyAfterEvent(component);
    }
    
    public void clearSelection(final Component component) {
        this.getModel().clearSelection();
    }
    
    public void cutAction(final Component component) {
        this.getModel().cut();
        this.notifyAfterEvent(component);
    }
    
    // Refreshes the timeline component once the current event has been handled.
    private void notifyAfterEvent(final Component component) {
        com.drarovan.flt.app.Application.getInstance().runAtEndOfCurrentEvent(() -> {
            // Only a TimelineComponent is refreshed. Any other component is skipped, and so is
            // null, because instanceof is false for null.
            if (component instanceof com.drarovan.flt.widget.core.timeline.TimelineComponent) {
                ((com.drarovan.flt.widget.core.timeline.TimelineComponent)component).refresh();
            }
        });
    }
    
    public AutomationPoint insertPoint(final com.drarovan.ramona.core.Container container, final double n) {
        // The model inserts the point into the given container at position n and returns it.
        return this.getModel().insertPoint(container, n);
    }
    
    @Override
    public boolean isBusy() {
        return super.isBusy();
    }
    
    public void setFlagAndRefresh(final boolean b, final Component component) {
        this.getModel().setFlagAndRefresh(b);
        this.notifyAfterEvent(component);
    }
    
    public void setFlagDirect(final boolean b, final Component component) {
        this.getModel().setFlagDirect(b);
        this.notifyAfterEvent(component);
    }
    
    public void resetBoth(final boolean b, final boolean b2) {
        this.getModel().resetBoth(true, true);
    }
    
    public void applyWithoutSnap() {
        // applyWithoutSnap and applyWithSnap pass the same first two arguments and differ only in
        // the snap flag.
        this.getModel().applyEdit(true, true, false);
    }
    
    public void applyWithSnap() {
        this.getModel().applyEdit(true, true, true);
    }
    
    public boolean acceptsPayload(final PayloadInfo payloadInfo) {
        // Each accepts check is decided entirely by the model; this binder adds no rule of its
        // own.
        return this.getModel().acceptsPayload(payloadInfo);
    }
    
    public boolean acceptsFile(final FileInfo fileInfo) {
        return this.getModel().acceptsFile(fileInfo);
    }
    
    public boolean acceptsLink(final LinkInfo linkInfo) {
        return this.getModel().acceptsLink(linkInfo);
    }
    
    public boolean acceptsItem(final ItemInfo itemInfo) {
        return this.getModel().acceptsItem(itemInfo);
    }
    
    public boolean acceptsDrop(final ItemInfo itemInfo) {
        return this.getModel().acceptsDrop(itemInfo);
    }
    
    public void refreshState() {
        this.getModel().refreshState();
    }
    
    public void setRange(final double n, final double n2) {
        // Both bounds go to the model unchanged, in the order they were given.
        this.getModel().setRange(n, n2);
    }
    
    @Override
    public ViewModel getViewModel() {
        // getViewModel and getSelectionModel return the same ClipModel, so view and selection
        // state come from one object.
        return this.getModel();
    }
    
    @Override
    public SelectionModel getSelectionModel() {
        return this.getModel();
    }

    /** A step of the document's undo history, to bracket edits made through this binder. */
    public com.drarovan.flt.document.core.iface.UndoTransaction getTransaction() {
        // Each call creates a new UndoStep over the document's master.
        return new UndoStep(this.editorHost.getDocument().getMaster());
    }
}
