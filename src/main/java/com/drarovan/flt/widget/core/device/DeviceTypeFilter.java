/*
 * Item filter that hands its owner, spec and flag to BaseItemFilter and names DeviceType as the
 * item class it works on.
 */
package com.drarovan.flt.widget.core.device;

import com.drarovan.flt.document.core.master.device.DeviceType;

import unnamed.FilterSpec;

class DeviceTypeFilter extends BaseItemFilter {

    final FilterOwner owner;

    DeviceTypeFilter(FilterOwner filterOwner, FilterSpec spec, boolean flag) {
        super(filterOwner, spec, flag);
        owner = filterOwner;
    }

    @Override
    protected Class getItemClass() {
        return DeviceType.class;
    }
}
