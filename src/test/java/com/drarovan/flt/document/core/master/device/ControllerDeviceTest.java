package com.drarovan.flt.document.core.master.device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Document;
import unnamed.Event;
import unnamed.MasterNode;

class ControllerDeviceTest
{
    @Test
    void amountChangeInADocumentIsUndoneAndHeardByListeners()
    {
        Document document = new Document();
        // The empty node is parented to the document so that changes to the device below it record
        // undo in the document's master.
        MasterNode master = new MasterNode()
        {
        };
        master.setParent(null, document);
        ControllerDevice device = (ControllerDevice) ControllerDeviceContext.INSTANCE.create();
        device.setParent(null, master);
        List<Event> events = new ArrayList<>();
        device.addAmountListener(event -> events.add((Event) event));

        device.setAmount(5);
        // Setting the same value again sends no event and records no undo, so exactly one undo
        // step exists.
        device.setAmount(5);

        assertEquals(5, device.getAmount());
        assertEquals(1, events.size());
        // A newly created device starts with an amount of -1.
        assertEquals(-1, events.get(0).getOldValue());
        assertTrue(document.getMaster().undo());
        assertEquals(-1, device.getAmount());
        // Undo notifies the listeners too, giving a second event.
        assertEquals(2, events.size());
        assertFalse(document.getMaster().undo());
    }

    @Test
    void createdDeviceOwnsItsBindingAndACopyGetsItsOwn()
    {
        ControllerDevice device = (ControllerDevice) ControllerDeviceContext.INSTANCE.create();
        assertSame(device, device.getBinding().getParentNode());

        // The copy gets its own binding, parented to the copy and not disposed.
        ControllerDevice copy = device.copy();

        assertNotSame(device.getBinding(), copy.getBinding());
        assertSame(copy, copy.getBinding().getParentNode());
        assertFalse(copy.getBinding().isDisposed());
    }
}
