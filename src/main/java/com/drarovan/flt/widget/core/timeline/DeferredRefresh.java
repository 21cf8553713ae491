/*
 * Runnable that, when run, sets a RefreshableValue to its own current value, re-applying it at
 * that later moment.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.RefreshableValue;

class DeferredRefresh implements Runnable {
    final RefreshableValue model;

    DeferredRefresh(RefreshableValue model) {
      this.model = model;
   }

   @Override
   public void run() {
      this.model.setValue(this.model.getValue());
   }
}
