/*
 * Controls a ClipAutomationModel. It keeps the bindings from ModelControllerBase and adds three
 * automation commands: events, time and remove. Each handler forwards to the matching process
 * method on the model. The model is read back from the base view model and cast, so getViewModel,
 * getSelectionModel and getModel all return that same object.
 */
package unnamed;

import java.util.Collection;

public class ClipAutomationEditor extends ModelControllerBase {
    public ClipAutomationEditor(ClipAutomationModel model) {
        super(model);
    }

    @Override
    protected void addBindings(Component entitySubject, ActionTarget selectionTarget, ActionTarget itemTarget, Collection<ActionItem> list) {
        super.addBindings(entitySubject, selectionTarget, itemTarget, list);
        // The handlers call getModel when they run, not when they are bound.
        list.add(ActionItem.createWithAction(AutomationCommands.EVENTS, this::handleEvents));
        list.add(ActionItem.createWithAction(AutomationCommands.TIME, this::handleTime));
        list.add(ActionItem.createWithAction(AutomationCommands.REMOVE, this::handleRemove));
    }

    private void handleEvents() {
        this.getModel().processEvents();
    }

    private void handleTime() {
        this.getModel().processTime();
    }

    private void handleRemove() {
        this.getModel().processRemove();
    }

    public ClipAutomationModel getModel() {
        return (ClipAutomationModel)super.getViewModel();
    }

    @Override
    public ViewModel getViewModel() {
        return this.getModel();
    }

    @Override
    public SelectionModel getSelectionModel() {
        return this.getModel();
    }
}
