package com.drarovan.flt.widget.theme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Color;
import unnamed.Event;
import unnamed.PushToggleButtonStyle;
import unnamed.Snapshot3;
import unnamed.Target4;
import unnamed.TrackNode;

class ThemeBindingTest
{
    @Test
    void settingLeftAdoptsTheNewStyleTellsListenersThenReleasesTheOld()
    {
        final TrackNode theme = TrackNode.create();
        final SnapSettingsStyle binding = new SnapSettingsStyle();
        final PushToggleButtonStyle oldLeft = PushToggleButtonStyle.create("Old", theme);
        // oldLeft becomes owned here. The listener is registered after initialize, so no init
        // event reaches the list.
        binding.initialize(Target4.create("Source", Color.DEFAULT), oldLeft, PushToggleButtonStyle.create("Right", theme),
            new Snapshot3(), new Snapshot3(), new Snapshot3(), new Snapshot3());
        final List<Event> events = new ArrayList<>();
        binding.addLeftListener(event -> events.add((Event) event));
        final PushToggleButtonStyle newLeft = PushToggleButtonStyle.create("New", theme);

        binding.setLeft(newLeft);

        assertSame(newLeft, binding.getLeft());
        assertEquals(1, events.size());
        // The single event reports the replaced style as its old value.
        assertSame(oldLeft, events.get(0).getOldValue());
        assertSame(binding, newLeft.getParentNode());
        // The new style is adopted and the old one is detached from the binding.
        assertNull(oldLeft.getParentNode());
    }
}
