package com.drarovan.flt.library.metadata.master;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.flt.app.Application;
import com.drarovan.ramona.core.Event;

import unnamed.ValueListener;

class MasterSettingsTest
{
    @Test
    void bufferSizeIsClampedAndListenersHearOnlyRealChanges()
    {
        // These are the application's shared settings, so the finally block removes the listener
        // and restores the previous size for other tests.
        MasterSettings settings = Application.getInstance().getPreferences().getMasterSettings();
        int before = settings.getBufferSize();
        List<unnamed.Event> events = new ArrayList<>();
        ValueListener listener = event -> events.add((unnamed.Event) event);
        settings.addBufferSizeListener(listener);
        try
        {
            // 10 is below the minimum and clamps to 32.
            settings.setBufferSize(10);
            assertEquals(32, settings.getBufferSize());
            // 20 also clamps to 32, the value already set, so no second event fires.
            settings.setBufferSize(20);
            assertEquals(1, events.size());
            assertEquals(32, events.get(0).getNewValue());
            assertEquals(before, events.get(0).getOldValue());
            // The event's reference pairs the settings object with its buffer size field.
            assertEquals(new Event(settings, MasterSettingsType.INSTANCE.getBufferSizeField()), events.get(0).getReference());
        }
        finally
        {
            settings.removeBufferSizeListener(listener);
            settings.setBufferSize(before);
        }
    }
}
