/*
 * Selects and holds the windowing-system backend. A static initializer takes a comma-separated
 * list of class names from the windowingSystems property, or picks one from the environment and
 * platform. It loads each name by reflection and keeps those that load. getWindowingSystem returns
 * the first registered entry unless setWindowingSystem chose another. registerWindowingSystem adds
 * further instances without duplicates.
 */
package com.drarovan.windowing_system;

import static unnamed.Diagnostics.check;
import static unnamed.Diagnostics.log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.Platform;

/**
 * Abstracts the differences between the various windowing systems. Currently, we support the X Window System X11, Win32 and Cocoa.
 */
public abstract class WindowingSystem {
    /**
     * Registered backends in load order; the first is the default for getWindowingSystem.
     */
    private static final List windowingSystems = new ArrayList();
    private static WindowingSystem current;

    static {
        String windowingSystemNames = System.getProperty("windowingSystems");
        if (windowingSystemNames == null) {
            // Any value of this variable takes precedence over platform detection.
            if (System.getenv("BWTEST_USE_HEADLESS") != null) {
                windowingSystemNames = "com.drarovan.dummy_windowing_system.DummyWindowingSystem";
            } else if (Platform.isLinux()) {
                windowingSystemNames = "com.drarovan.x11_windowing_system.X11WindowingSystem";
            } else if (Platform.isWindows()) {
                windowingSystemNames = "com.drarovan.win32_windowing_system.Win32WindowingSystem";
            } else if (Platform.isMac()) {
                windowingSystemNames = "com.drarovan.mac_windowing_system.CocoaWindowingSystem";
            }
        }

        assert check(windowingSystemNames != null);
        if (windowingSystemNames != null) {
            int start = 0;
            // Splits on commas without trimming: "a,b" yields "a" then "b", and a trailing comma
            // just ends the loop. ",," yields two empty names, which fail to load and are logged.
            while (start < windowingSystemNames.length()) {
                final String name;
                final int stop = windowingSystemNames.indexOf(',', start);
                if (stop != -1) {
                    name = windowingSystemNames.substring(start, stop);
                    start = stop + 1;
                } else {
                    name = windowingSystemNames.substring(start);
                    start = windowingSystemNames.length();
                }

	            // A failing name is logged and skipped so the remaining names still load.
	            try {
		            windowingSystems.add(loadWindowingSystem(name));
	            } catch (final WindowingSystemException e) {
		            log.error(e);
	            }
            }
        }
    }

    public static void registerWindowingSystem(final WindowingSystem windowingSystem) {
        assert check(windowingSystem != null);
        if (!windowingSystems.contains(windowingSystem)) {
            windowingSystems.add(windowingSystem);
        }
    }

    public static WindowingSystem getWindowingSystem() {
        // Chosen lazily on the first call. If no backend was loaded or registered, get(0) throws
        // IndexOutOfBoundsException.
        if (current == null) {
            current = (WindowingSystem)windowingSystems.get(0);
        }
        return current;
    }

    public static void setWindowingSystem(final WindowingSystem windowingSystem) {
        assert check(windowingSystem != null);
        // Only an instance already in the list may become current.
        assert check(windowingSystems.contains(windowingSystem));
        current = windowingSystem;
    }

    /**
     * Creates a new display with the specified identifiers, event loop and error handler.
     */
    public abstract Display createDisplay(String hostId, String hostVersion, String identifier, EventLoop eventLoop, ErrorHandler errorHandler);

    /**
     * Requires a class assignable to WindowingSystem that declares a no-argument getInstance whose
     * return type is a WindowingSystem. Because it is invoked with a null receiver, getInstance
     * must be static. Each failure is wrapped in a WindowingSystemException.
     */
    private static WindowingSystem loadWindowingSystem(final String name) throws WindowingSystemException {
        final Class<?> cls;
        try {
            cls = Class.forName(name);
        } catch (final ClassNotFoundException e) {
            throw new WindowingSystemException(e);
        }

        if (!WindowingSystem.class.isAssignableFrom(cls)) {
            throw new WindowingSystemException(name + " is not the name of a windowing system");
        }

        final Method getInstance;
        try {
            getInstance = cls.getDeclaredMethod("getInstance");
        } catch (final SecurityException e) {
            throw new WindowingSystemException(e);
        } catch (final NoSuchMethodException e) {
            throw new WindowingSystemException(e);
        }

        if (!WindowingSystem.class.isAssignableFrom(getInstance.getReturnType())) {
            throw new WindowingSystemException("getInstance method must return a WindowingSystem instance");
        }

        try {
            return (WindowingSystem)getInstance.invoke(null);
        } catch (final Exception e) {
            throw new WindowingSystemException(e);
        }
    }
}
