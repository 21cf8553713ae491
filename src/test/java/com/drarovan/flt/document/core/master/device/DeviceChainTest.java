package com.drarovan.flt.document.core.master.device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.flt.document.core.master.AutomationSettings;

import unnamed.Document;
import unnamed.Event;

class DeviceChainTest
{
    @Test
    void setterRecordsUndoThroughTheMasterAndNotifiesListeners()
    {
        Document document = new Document();
        DeviceChain chain = document.getDeviceChain();
        AutomationSettings master = document.getMaster();
        List<Event> events = new ArrayList<>();
        chain.addMutedListener(event -> events.add((Event) event));

        // The chain belongs to the document, so the change is recorded in the document's master.
        chain.setMuted(true);

        assertTrue(chain.isMuted2());
        assertEquals(1, events.size());
        assertEquals(true, events.get(0).getNewValue());
        assertEquals(false, events.get(0).getOldValue());

        assertTrue(master.undo());
        assertFalse(chain.isMuted2());
        // Undo restores false and notifies the listener a second time.
        assertEquals(2, events.size());
        // Undoing is not itself recorded.
        assertFalse(master.undo());
    }

    @Test
    void unchangedValueAndClampedLevelRecordOnlyRealChanges()
    {
        Document document = new Document();
        DeviceChain chain = document.getDeviceChain();
        AutomationSettings master = document.getMaster();

        // Setting this name records no undo entry.
        chain.setName("DEVICE_CHAIN");
        assertFalse(master.undo());

        // 15 is clamped to 9; the later 20 also clamps to 9, so it changes nothing and records
        // nothing.
        chain.setLevel(15);
        assertEquals(9, chain.getLevel());
        chain.setLevel(20);
        assertTrue(master.undo());
        // The one recorded change goes back to the starting level of 0.
        assertEquals(0, chain.getLevel());
        assertFalse(master.undo());
    }

    @Test
    void deviceOutsideADocumentRecordsNoUndo()
    {
        Document document = new Document();
        // A chain outside any document still applies its setters but records nothing in the
        // document's master.
        DeviceChain loose = new DeviceChain();
        loose.setName("loose");
        assertEquals("loose", loose.getName());
        assertFalse(document.getMaster().undo());
    }
}
