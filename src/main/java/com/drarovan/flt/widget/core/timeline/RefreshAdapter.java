/*
 * Turns every change notification from the observed source into a call to refresh() on the owning
 * Refreshable; the transaction state is not used.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.ChangeObserver;
import unnamed.TransactionState;

class RefreshAdapter extends ChangeObserver {

    final Refreshable owner;

    RefreshAdapter(Refreshable owner) {
        this.owner = owner;
    }

    @Override
    protected void onChanged(TransactionState hub) {
        owner.refresh();
    }
}
