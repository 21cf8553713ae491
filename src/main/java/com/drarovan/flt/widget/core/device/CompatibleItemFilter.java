/*
 * Accepts an item only when ItemCompat reports it compatible with the context the holder returns
 * at the time of each check.
 */
package com.drarovan.flt.widget.core.device;

import unnamed.ItemFilter;
import unnamed.ContextHolder;
import unnamed.DeviceItem;
import unnamed.FilterItem;

class CompatibleItemFilter implements ItemFilter {

    final ContextHolder holder;
    final FilterOwner owner;

    CompatibleItemFilter(FilterOwner filterOwner, ContextHolder contextHolder) {
        owner = filterOwner;
        holder = contextHolder;
    }

    /**
     * Casts to DeviceItem, so any other item type throws ClassCastException.
     */
    public boolean acceptsItem(FilterItem item) {
        DeviceItem deviceView = (DeviceItem) item;
        return ItemCompat.isCompatible(holder.getContext(), deviceView);
    }

    @Override
    public boolean accepts(Object object) {
        return acceptsItem((FilterItem) object);
    }
}
