/*
 * Runnable bound to FOCUS_ROOT that asks the controller to focus the root through its editor.
 */
package unnamed;

class FocusRootAction implements Runnable {
    final ArrangerSelectionController controller;

    FocusRootAction(ArrangerSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.focusRoot();
    }
}
