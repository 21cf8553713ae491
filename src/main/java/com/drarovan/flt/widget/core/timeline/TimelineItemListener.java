/*
 * Callback pair: one receives the changed item list, the other signals a reset.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

public interface TimelineItemListener {
    public abstract void onItemsChanged(List list);

    public abstract void onReset();
}
