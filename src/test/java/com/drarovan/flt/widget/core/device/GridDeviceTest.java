/*
 * Checks GridDevice in three ways. Its evaluation context exposes the device as the "grid"
 * variable and is cached until refresh builds a new one. Its level is clamped, and listeners hear
 * only calls that actually change it. Once disposed, a device that still has a listener can be
 * garbage-collected.
 */
package com.drarovan.flt.widget.core.device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.ramona.core.PropertyRef;
import com.drarovan.ramona.expression.eval.EvaluationContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class GridDeviceTest
{
    @Test
    void evaluatorDefinesTheGridAndIsRebuiltAfterRefresh() throws Exception
    {
        GridDevice device = new GridDevice();
        EvaluationContext context = device.getEvaluator();
        PropertyRef grid = (PropertyRef) context.getVariable("grid");
        assertSame(device, grid.getOwner());
        // Without a refresh, the same context object is returned again.
        assertSame(context, device.getEvaluator());
        device.refresh();
        assertNotSame(context, device.getEvaluator());
    }

    @Test
    void levelIsClampedAndListenersSeeOnlyRealChanges()
    {
        GridDevice device = new GridDevice();
        List<Object> events = new ArrayList<>();
        device.addLevelListener(events::add);
        device.setLevel(150);
        device.setLevel(99);
        device.setLevel(-4);
        // -4 comes back as 0, so values below zero are clamped up to 0.
        assertEquals(0, device.getLevel());
        // Three calls gave two events, so after clamping one of them left the level as it was.
        assertEquals(2, events.size());
    }

    @Test
    void disposedDeviceIsNotKeptByItsListeners() throws Exception
    {
        GridDevice device = new GridDevice();
        device.addLevelListener(event -> { });
        device.dispose();
        // The weak reference is taken after dispose, so it watches only whether the disposed
        // device can be collected.
        WeakReference<GridDevice> reference = new WeakReference<>(device);
        // This drops the last strong reference held by the test. Up to ten collections, 10 ms
        // apart, then give the collector the chance to clear the weak reference.
        device = null;
        for (int i = 0; i < 10 && reference.get() != null; ++i)
        {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(reference.get());
    }
}
