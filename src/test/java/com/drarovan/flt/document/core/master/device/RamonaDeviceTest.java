package com.drarovan.flt.document.core.master.device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Event;
import unnamed.Socket;

class RamonaDeviceTest
{
    @Test
    void nameChangeReachesListenersOnceAndACopyKeepsIt()
    {
        RamonaDevice device = new RamonaDevice();
        List<Object> names = new ArrayList<>();
        // The listener records old and new name together, so one entry checks both values of the
        // event.
        device.addNameListener(event -> names.add(((Event) event).getOldValue() + "->" + ((Event) event).getNewValue()));

        device.setName("Delay");
        // Setting the name it already has fires nothing, leaving a single entry.
        device.setName("Delay");

        assertEquals(List.of("->Delay"), names);
        // asRamonaDevice returns a separate device that keeps the name.
        RamonaDevice copy = device.asRamonaDevice();
        assertNotSame(device, copy);
        assertEquals("Delay", copy.getName());
    }

    @Test
    void socketEqualToTheCurrentOneIsNoChange()
    {
        RamonaDevice device = new RamonaDevice();
        Socket first = new EqualSocket();
        List<Object> changes = new ArrayList<>();
        device.addSocketAListener(event -> changes.add(((Event) event).getNewValue()));

        device.setSocketAPort(first);
        // This socket is a different object but equal to the first, so it counts as no change: the
        // first socket stays and only one event fires.
        device.setSocketAPort(new EqualSocket());
        // execute records each command it receives, in order.
        device.execute("reset");

        assertSame(first, device.getSocketA());
        assertEquals(1, changes.size());
        assertEquals(List.of("reset"), device.getExecuted());
    }

    /**
     * All instances are equal, so replacing one with another tests change detection by equals
     * rather than by identity.
     */
    private static final class EqualSocket implements Socket
    {
        @Override
        public boolean equals(final Object other)
        {
            return other instanceof EqualSocket;
        }

        @Override
        public int hashCode()
        {
            return 1;
        }
    }
}
