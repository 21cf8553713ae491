package com.drarovan.flt.widget.core.device;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Document;
import unnamed.SelectionChange;

class SelectionListenerTest
{
    @Test
    void deselectsTheOldDeviceWidgetThenSelectsTheNewOneAndSkipsDevicesWithoutWidget()
    {
        final Document document = new Document();
        final List<String> calls = new ArrayList<>();
        final WidgetRegistry registry = new WidgetRegistry();
        // The callback receives whether its device is now selected.
        registry.register(document.getDeviceChain(), selected -> calls.add("chain " + selected));
        final SelectionListener listener = new SelectionListener(registry);

        // The second argument is the new selection, the third the previous one.
        listener.eventOccurred(new SelectionChange(null, document.getDeviceChain(), null));
        // The new selection comes from another document and has no widget, so only the old
        // device's widget is told false and nothing is called for the new one.
        listener.eventOccurred(new SelectionChange(null, new Document().getDeviceChain(), document.getDeviceChain()));

        assertEquals(List.of("chain true", "chain false"), calls);
    }
}
