/*
 * Forwards each insertion, removal and change notification to the invalidator with the affected
 * list, ignoring index and count, so any edit invalidates the whole list. Removal and change are
 * reported before they happen, and change is also reported after; attaching and detaching do
 * nothing.
 */
package unnamed;

class InvalidatingListListener implements ChildChangeListener {
    final ListInvalidator invalidator;

    InvalidatingListListener(ListInvalidator invalidator) {
        this.invalidator = invalidator;
    }

    @Override
    public void addedAsListenerTo(ItemList list) {
    }

    @Override
    public void aboutToRemoveAsListenerFrom(ItemList list) {
    }

    @Override
    public void insertedItems(ItemList list, int index, int count) {
        invalidator.invalidate(list);
    }

    @Override
    public void aboutToRemoveItems(ItemList list, int index, int count) {
        invalidator.invalidate(list);
    }

    @Override
    public void aboutToChangeItems(ItemList list, int index, int count) {
        invalidator.invalidate(list);
    }

    @Override
    public void changedItems(ItemList list, int index, int count) {
        invalidator.invalidate(list);
    }
}
