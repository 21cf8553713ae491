// The headless stand-in for the screen: selected by the environment variable BWTEST_USE_HEADLESS
// (see WindowingSystem). Screens, windows, their sizes and states and the posted events are kept
// in memory and processed by the display's event loop; the windows' frames go to the display's
// renderer, and no screen shows them.
package com.drarovan.dummy_windowing_system;

import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.ErrorHandler;
import com.drarovan.windowing_system.EventLoop;
import com.drarovan.windowing_system.WindowingSystem;

/**
 * The windowing system without a screen, for tests and machines without a display.
 */
public final class DummyWindowingSystem extends WindowingSystem {
    // Created on first use: loading this class first initializes WindowingSystem, whose static
    // initializer already calls getInstance().
    private static DummyWindowingSystem instance;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private DummyWindowingSystem() {
    }

    /**
     * Called by {@link WindowingSystem} through reflection.
     */
    public static synchronized DummyWindowingSystem getInstance() {
        // The check runs under the class lock, so concurrent first calls still make only one
        // instance.
        if (instance == null) {
            instance = new DummyWindowingSystem();
        }
        return instance;
    }

    @Override
    public Display createDisplay(final String hostId, final String hostVersion, final String identifier, final EventLoop eventLoop,
                                 final ErrorHandler errorHandler) {
        // Each call makes a new display around the given event loop and error handler. The
        // windowing system keeps no reference to it.
        return new DummyDisplay(hostId, hostVersion, identifier, eventLoop, errorHandler);
    }

    @Override
    public String toString() {
        return "DummyWindowingSystem (headless)";
    }
}
