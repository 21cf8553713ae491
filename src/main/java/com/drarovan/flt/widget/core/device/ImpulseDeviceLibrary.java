/*
 * Process-wide library singleton: init must run once with the library file before any get call, as
 * the assertions check. It passes the name and fixed settings to BaseLibrary and builds its device
 * factory from the context and two fixed numbers.
 */
package com.drarovan.flt.widget.core.device;

import java.io.File;

import unnamed.LibraryContext;
import unnamed.Invariants;
import unnamed.DeviceFactory;

public class ImpulseDeviceLibrary extends BaseLibrary {

    private static ImpulseDeviceLibrary instance;

    /**
     * A second call fails the assertion when assertions are on; with them off, it replaces the
     * instance.
     */
    public static void init(File file) {
        assert Invariants.require(instance==null);
        instance = new ImpulseDeviceLibrary(file);
    }

    public static ImpulseDeviceLibrary get() {
        assert Invariants.require(instance!=null);
        return instance;
    }

    private ImpulseDeviceLibrary(File file) {
        super(file, "Impulse", 2, false);
    }

    @Override
    protected DeviceFactory createFactory(LibraryContext context) {
        return new Asserts(context, 168, 60);
    }
}
