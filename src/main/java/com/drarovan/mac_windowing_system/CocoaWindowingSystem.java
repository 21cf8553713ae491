/*
 * Singleton entry point that creates CocoaDisplay instances for the windowing-system framework.
 * The static block runs GraphicsSupport.initialize before INSTANCE is built, because static
 * initializers run in textual order. The private constructor keeps INSTANCE the only instance.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.graphics.GraphicsSupport;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.ErrorHandler;
import com.drarovan.windowing_system.EventLoop;
import com.drarovan.windowing_system.WindowingSystem;

import unnamed.Log;

public class CocoaWindowingSystem extends WindowingSystem {

    static Log log = Log.get("cocoa-windowing-system");

    static {
        GraphicsSupport.initialize();
    }

    private static final CocoaWindowingSystem INSTANCE = new CocoaWindowingSystem();

    public static CocoaWindowingSystem getInstance() {
        return INSTANCE;
    }

    private CocoaWindowingSystem() {
        super();
    }

    @Override
    public Display createDisplay(String baseName, String variant,
                                 String version, EventLoop eventLoop, ErrorHandler errorHandler) {
        return new CocoaDisplay(baseName, this, errorHandler);
    }
}
