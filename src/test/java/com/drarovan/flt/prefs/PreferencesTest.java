/*
 * Checks the application's preference objects. Colour-space and refresh-rate listeners fire only
 * for real changes, and the refresh rate is clamped into a range. A copy of the audio parameters
 * takes the values but not the listeners. A setting's enabled event carries the enabled attribute
 * as its key. The first two tests change the shared application preferences, so each one puts back
 * the default and removes its listener in a finally block, leaving the state unchanged for later
 * tests.
 */
package com.drarovan.flt.prefs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.flt.app.Application;
import com.drarovan.ramona.core.PropertyRef;

import unnamed.BitDepth;
import unnamed.Event;
import unnamed.ValueListener;

class PreferencesTest
{
    @Test
    void displaySettingsStartPerceptualAndReportColourSpaceChanges()
    {
        // These settings belong to the single application instance, so whatever this test changes
        // is seen by every test run after it.
        DeviceParams display = Application.getInstance().getPreferences().getDisplaySettings();
        assertEquals(ColorSpace.PERCEPTUAL, display.getColorSpace());
        List<Event> events = new ArrayList<>();
        ValueListener listener = event -> events.add((Event) event);
        display.addColorSpaceListener(listener);
        try
        {
            display.setColorSpace(ColorSpace.LINEAR);
            // The second call sets the same value, so no event fires and exactly one event is
            // expected.
            display.setColorSpace(ColorSpace.LINEAR);
            assertEquals(1, events.size());
            assertEquals(ColorSpace.LINEAR, events.get(0).getNewValue());
            assertEquals(ColorSpace.PERCEPTUAL, events.get(0).getOldValue());
        }
        finally
        {
            // The listener is removed before the reset, so restoring PERCEPTUAL does not reach
            // this test's list and the shared object keeps no reference to it.
            display.removeColorSpaceListener(listener);
            display.setColorSpace(ColorSpace.PERCEPTUAL);
        }
    }

    @Test
    void refreshRateIsClampedIntoItsRange()
    {
        Preference general = Application.getInstance().getPreferences().getGeneralSettings();
        assertEquals(5000, general.getRefreshRate());
        List<Event> events = new ArrayList<>();
        ValueListener listener = event -> events.add((Event) event);
        general.addRefreshRateListener(listener);
        try
        {
            // 200 is below the lowest allowed rate and comes back as 500. This is the first event:
            // old 5000, new 500.
            general.setRefreshRate(200);
            assertEquals(500, general.getRefreshRate());
            general.setRefreshRate(20000);
            // 20000 is clamped to 10000, which is the second event (old 500, new 10000). The
            // following call to 10000 changes nothing and fires nothing, so two events are
            // counted.
            general.setRefreshRate(10000);
            assertEquals(10000, general.getRefreshRate());
            assertEquals(2, events.size());
            assertEquals(10000, events.get(1).getNewValue());
            assertEquals(500, events.get(1).getOldValue());
        }
        finally
        {
            general.removeRefreshRateListener(listener);
            general.setRefreshRate(5000);
        }
    }

    @Test
    void copyOfAudioSettingsKeepsValuesButNotListeners()
    {
        ParameterCopy audio = (ParameterCopy) ParameterIds.INSTANCE.create();
        List<Event> events = new ArrayList<>();
        audio.addBitDepthListener(event -> events.add((Event) event));
        audio.setBitDepth(BitDepth.BIT24);
        // The listener was added to the original only, so it does not move to the copy.
        ParameterCopy copy = audio.copy();
        assertNotSame(audio, copy);
        assertEquals(BitDepth.BIT24, copy.getBitDepth());
        copy.setBitDepth(BitDepth.BIT16);
        assertEquals(BitDepth.BIT24, audio.getBitDepth());
        // Only the original's change to BIT24 was heard: the copy's change to BIT16 neither
        // reached the original's listener nor changed the original's value.
        assertEquals(1, events.size());
    }

    @Test
    void enabledFlagOfASettingIsHeardUnderItsEnabledKey()
    {
        SettingCopy setting = new SettingCopy();
        List<Event> events = new ArrayList<>();
        setting.addEnabledListener(event -> events.add((Event) event));
        setting.setEnabled(true);
        // The event's reference is a PropertyRef, and its key is the same object as the context's
        // enabled attribute, not merely an equal one.
        assertSame(SettingContext.INSTANCE.enabledAttribute(), ((PropertyRef) events.get(0).getReference()).getKey());
    }
}
