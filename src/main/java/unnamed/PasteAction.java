/*
 * Runnable that calls the controller's paste, so paste can be bound as an action.
 */
package unnamed;

class PasteAction implements Runnable {
    final ArrangerSelectionController controller;

    PasteAction(ArrangerSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.paste();
    }
}
