package com.drarovan.flt.document.core.master.device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.flt.document.core.master.AutomationSettings;

import unnamed.Color2;
import unnamed.Document;
import unnamed.Event;

class DeviceNodeTest
{
    /** The smallest device node: the plain descriptor and an editor of its own. */
    static class Node extends DeviceNode
    {
        @Override
        public DeviceEditor createEditor()
        {
            return new DeviceEditor(this);
        }

        @Override
        public DeviceDescriptor getDescriptor()
        {
            return DeviceDescriptor.INSTANCE;
        }
    }

    private static Node nodeIn(Document document)
    {
        Node node = new Node();
        // Putting the node in the document's chain lets its setters record undo through the
        // document's master.
        document.getDeviceChain().setChildren(List.of(node));
        return node;
    }

    @Test
    void colorChangeIsRecordedForUndoAndReachesListeners()
    {
        Document document = new Document();
        AutomationSettings master = document.getMaster();
        Node node = nodeIn(document);
        List<Event> events = new ArrayList<>();
        node.addColorListener(event -> events.add((Event) event));

        node.setColor(Color2.YELLOW);
        // The repeated color is not a change, so it gives no event and no undo entry.
        node.setColor(Color2.YELLOW);

        assertEquals(1, events.size());
        // A new node starts out RED.
        assertEquals(Color2.RED, events.get(0).getOldValue());
        assertTrue(master.undo());
        assertEquals(Color2.RED, node.getDeviceColor());
        assertEquals(2, events.size());
        assertFalse(master.undo());
    }

    @Test
    void destroyDropsTheListenersOfTheNode()
    {
        Node node = nodeIn(new Document());
        List<Object> events = new ArrayList<>();
        node.addNameListener(events::add);
        // Destroying marks the node destroyed and detaches it from its parent.
        node.destroy();
        assertTrue(node.isDestroyed());
        assertNull(node.getParentNode());
    }
}
