/*
 * Dispatcher bound to one Page. On dispatch it looks up a SettingsTarget in the given context
 * using that page's automation settings and applies the target to the page.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.BaseDispatcher;
import unnamed.Checks;
import unnamed.DispatchContext;

class DeviceDocumentDispatcher extends BaseDispatcher {

    public DeviceDocumentDispatcher(final Page device) {
        assert Checks.check(device != null);
        this.device = device;
        // The settings reference is captured once here, so dispatch does not see a later
        // replacement of the page's settings object.
        this.document = device.getAutomationSettings();
    }

    public com.drarovan.flt.document.core.master.AutomationSettings getDocument() {
        return document;
    }

    @Override
    public void dispatch(final DispatchContext context) {
        final com.drarovan.flt.document.core.master.AutomationSettings setting = getDocument();
        // With no settings, or no matching target below, dispatch does nothing.
        if (setting == null) {
            return;
        }
        final SettingsLookup lookup = new SettingsLookup(this, setting);
        final SettingsTarget target = (SettingsTarget) context.lookup(lookup);
        if (target != null) {
            target.apply(device);
        }
    }

    @Override
    public com.drarovan.flt.document.core.iface.DeviceInterface getDeviceInterface() {
        return getDocument();
    }

    private final com.drarovan.flt.document.core.master.AutomationSettings document;
    private final Page device;
}
