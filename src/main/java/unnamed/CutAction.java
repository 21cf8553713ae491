/*
 * Runnable that calls the controller's cut, so cut can be bound as an action.
 */
package unnamed;

class CutAction implements Runnable {
    final ArrangerSelectionController controller;

    CutAction(ArrangerSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.cut();
    }
}
