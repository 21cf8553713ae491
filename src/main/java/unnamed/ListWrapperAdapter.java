/*
 * Adapts a BackingList to AbstractListAdapter; removeAt ignores the object and removes by index
 * only.
 */
package unnamed;

class ListWrapperAdapter extends AbstractListAdapter {
    final BackingList backingList;

    ListWrapperAdapter(BackingList backingList) {
        this.backingList = backingList;
    }

    @Override
    protected void insert(Object object, int index) {
        backingList.add(index, object);
    }

    @Override
    protected void removeAt(Object object, int index) {
        backingList.remove(index);
    }

}
