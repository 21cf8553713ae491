package com.drarovan.flt.document.core.master.device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Event;

class ParameterNodeTest
{
    @Test
    void enabledChangeReachesListenersOnceAndSnapshotKeepsTheState()
    {
        ParameterNode parameter = (ParameterNode) ParameterKind.DEFAULT.create();
        List<Event> events = new ArrayList<>();
        parameter.addValueListener(event -> events.add((Event) event));

        // Only the first call changes the state, so one event fires, with old value false; the
        // repeat is ignored.
        parameter.setEnabled(true);
        parameter.setEnabled(true);

        assertEquals(1, events.size());
        assertEquals(false, events.get(0).getOldValue());
        // snapshot gives a separate node that keeps the enabled state.
        ParameterNode copy = parameter.snapshot();
        assertNotSame(parameter, copy);
        assertTrue(copy.isEnabled());
    }
}
