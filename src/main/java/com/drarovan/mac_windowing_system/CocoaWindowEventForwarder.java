/*
 * Forwards each display task from the generic event forwarder to the owning Cocoa top-level
 * window.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.windowing_system.EventForwarder;

import unnamed.DisplayEvent;

class CocoaWindowEventForwarder extends EventForwarder {
    final CocoaTopLevelWindowHandle topLevelWindow;
    
    CocoaWindowEventForwarder(final CocoaTopLevelWindowHandle p_topLevelWindow) {
        this.topLevelWindow = p_topLevelWindow;
    }
    
    @Override
    protected void invokeDisplayTask(final DisplayEvent p_event) {
        this.topLevelWindow.invokeDisplayTask(p_event);
    }
}
