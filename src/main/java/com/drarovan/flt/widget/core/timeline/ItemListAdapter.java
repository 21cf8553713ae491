/*
 * Listens to a list of ClipItem entries. On each insertion, and before each removal, it tells the
 * owning TimelineHost to invalidate its layout and then request a repaint.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.ClipItem;
import unnamed.ListObserver;
import unnamed.TransactionState;

class ItemListAdapter extends ListObserver<ClipItem> {

    final TimelineHost owner;

    ItemListAdapter(TimelineHost owner) {
        this.owner = owner;
    }

    @Override
    protected void insertedItem(TransactionState ts, ClipItem itemRef, int index) {
        onItemInserted(ts, itemRef, index);
    }

    @Override
    protected void aboutToRemoveItem(TransactionState ts, ClipItem o, int index) {
        onItemRemoved(ts, o, index);
    }

    /**
     * Subclasses may override either hook, but an override that skips super drops the layout
     * invalidation and repaint for that kind of change.
     */
    protected void onItemInserted(TransactionState ts, ClipItem item, int index) {
        owner.invalidateLayout();
        owner.requestRepaint();
    }

    protected void onItemRemoved(TransactionState ts, ClipItem item, int index) {
        owner.invalidateLayout();
        owner.requestRepaint();
    }

}
