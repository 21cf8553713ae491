package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Controls a view model: the model it was made with, the owner it works for, the view it shows
 * and the actions it offers for a component, including cut, paste and duplicate of its selection.
 */
public class SelectionControllerBase
{
    public SelectionControllerBase(final Object viewModel)
    {
        // A view model is required; it is kept as an Object so that models which are not selection
        // models are accepted.
        assert Preconditions.check(viewModel != null);
        this.viewModel = viewModel;
    }

    public ViewModel getViewModel()
    {
        // The cast throws ClassCastException when the model is not a ViewModel.
        return (ViewModel) viewModel;
    }

    /** The model as a selection model, or null when its items cannot be selected. */
    public SelectionModel getSelectionModel()
    {
        // When this returns null, cut, paste and duplicate do nothing.
        return viewModel instanceof SelectionModel ? (SelectionModel) viewModel : null;
    }

    public Object getOwner()
    {
        return owner;
    }

    public void setOwner(final Object owner)
    {
        this.owner = owner;
    }

    /** True while the controller carries out an action. */
    public boolean isBusy()
    {
        return busy;
    }

    /**
     * Only subclasses set busy; cut, paste and duplicate here leave it unchanged.
     */
    protected void setBusy(final boolean busy)
    {
        this.busy = busy;
    }

    public void onAttach()
    {
        attached = true;
    }

    public void onDetach()
    {
        attached = false;
    }

    public boolean isAttached()
    {
        return attached;
    }

    /** The context the controller's actions apply in. */
    public ContextKey getActiveView()
    {
        return activeView;
    }

    public void setActiveView(final ContextKey activeView)
    {
        this.activeView = activeView;
    }

    /** The context the model is edited in, looked up from the model's node; null when it has none. */
    public com.drarovan.flt.document.core.iface.EditorContext getEditorContext()
    {
        // Only a node can look up the context; any other model gets null.
        if (viewModel instanceof com.drarovan.ramona.core.AbstractNode)
            return (com.drarovan.flt.document.core.iface.EditorContext) ((com.drarovan.ramona.core.AbstractNode) viewModel).lookup(com.drarovan.flt.document.core.iface.EditorContext.class);
        return null;
    }

    /** Offers the menu on the component. */
    public void populateMenu(final MenuSource menu, final Component component)
    {
        component.add(menu);
    }

    /** The actions the controller offers for the component, in the views the targets name. */
    public List<ActionItem> getActions(final Component component, final ActionTarget selectionTarget, final ActionTarget itemTarget)
    {
        final List<ActionItem> actions = new ArrayList<>();
        // A new list is made on each call, and the caller owns it.
        collectBindings(component, selectionTarget, itemTarget, actions);
        return actions;
    }

    /** Adds the controller's actions and then its value actions to the collection. */
    public void collectBindings(final Component component, final ActionTarget selectionTarget, final ActionTarget itemTarget,
                                final Collection<ActionItem> collection)
    {
        // The controller's own actions come before the value actions in the collection.
        addBindings(component, selectionTarget, itemTarget, collection);
        // Passed by position: selectionTarget arrives as itemTarget and itemTarget as
        // aspectTarget.
        addValueBindings(component, selectionTarget, itemTarget, collection);
    }

    /** Adds the controller's actions; subclasses add theirs after calling this. */
    protected void addBindings(final Component component, final ActionTarget selectionTarget, final ActionTarget itemTarget,
                               final Collection<ActionItem> collection)
    {
    }

    /** Adds the actions that step through and change the selected values. */
    protected void addValueBindings(final Component component, final ActionTarget itemTarget, final ActionTarget aspectTarget,
                                    final Collection<ActionItem> collection)
    {
    }

    /** Moves the selection to the clipboard. */
    public void cut()
    {
        final SelectionModel model = getSelectionModel();
        // ArrangerEditor is tested first, so a model that is both takes the arranger path; other
        // models are ignored.
        if (model instanceof ArrangerEditor)
            ((ArrangerEditor) model).cut();
        else if (model instanceof ClipModel)
            ((ClipModel) model).cut();
    }

    /** Inserts the clipboard at the selection. */
    public void paste()
    {
        final SelectionModel model = getSelectionModel();
        // Only an ArrangerEditor pastes; every other model, a ClipModel included, ignores the
        // call.
        if (model instanceof ArrangerEditor)
            ((ArrangerEditor) model).paste();
    }

    /** Inserts a copy of the selection after it. */
    public void duplicate()
    {
        final SelectionModel model = getSelectionModel();
        // Tests are made in the same order as in cut.
        if (model instanceof ArrangerEditor)
            ((ArrangerEditor) model).duplicate();
        else if (model instanceof ClipModel)
            ((ClipModel) model).duplicate();
    }

    /**
     * Owner and activeView stay null until they are set.
     */
    private final Object viewModel;
    private Object owner;
    private boolean busy;
    private boolean attached;
    private ContextKey activeView;
}
