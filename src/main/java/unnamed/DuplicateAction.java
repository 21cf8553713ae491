/*
 * Runnable that calls the controller's duplicate, so duplicate can be bound as an action.
 */
package unnamed;

class DuplicateAction implements Runnable {
    final ArrangerSelectionController controller;

    DuplicateAction(ArrangerSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.duplicate();
    }
}
