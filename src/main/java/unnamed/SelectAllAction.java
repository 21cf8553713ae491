/*
 * Runnable that asks the controller's editor to select all, passing true for both flags.
 */
package unnamed;

class SelectAllAction implements Runnable {
    final ArrangerSelectionController controller;

    SelectAllAction(ArrangerSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.getEditor().selectAll(true, true);
    }
}
