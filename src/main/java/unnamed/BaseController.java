package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Controls a view model: the model it was made with, the owner it works for, and the actions it
 * offers for a component.
 */
public class BaseController
{
    public BaseController(final Object viewModel)
    {
        assert Preconditions.check(viewModel != null);
        this.viewModel = viewModel;
    }

    public ViewModel getViewModel()
    {
        return (ViewModel) viewModel;
    }

    /** The model as a selection model, or null when its items cannot be selected. */
    public SelectionModel getSelectionModel()
    {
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

    protected void setBusy(final boolean busy)
    {
        this.busy = busy;
    }

    /** The actions the controller offers for the component, in the views the targets name. */
    public List<ActionItem> getActions(final Component component, final ActionTarget selectionTarget, final ActionTarget itemTarget)
    {
        final List<ActionItem> actions = new ArrayList<>();
        addBindings(component, selectionTarget, itemTarget, actions);
        return actions;
    }

    /** Adds the controller's actions; subclasses add theirs after calling this. */
    protected void addBindings(final Component component, final ActionTarget selectionTarget, final ActionTarget itemTarget,
                               final Collection<ActionItem> collection)
    {
    }

    private final Object viewModel;
    private Object owner;
    private boolean busy;
}
