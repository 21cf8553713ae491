package com.drarovan.flt.widget.theme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.flt.document.core.master.device.DeviceAutomation;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.MeterSource;
import unnamed.PushToggleButtonStyle;
import unnamed.Reference;
import unnamed.TimingHolder;
import unnamed.TrackNode;

class ChannelStripTest
{
    /**
     * The input port is owned: setting a new one adopts it, detaches the old one and fires one
     * event. The level is a theme colour that is only referred to.
     */
    @Test
    void theStripOwnsItsPortsAndSwapsThemWhileItSharesTheThemeColours()
    {
        final TrackNode theme = TrackNode.create();
        final ChannelStrip strip = (ChannelStrip) ChannelStripContext.INSTANCE.create();
        final ChannelPort oldInput = new ChannelPort("In");
        strip.init(oldInput, new ChannelPort("Out"), new ChannelPort("Control"), new TimingHolder(),
            NoteEditorLayerStyle.createDefault(theme), NoteEditorLayerStyle.createDefault(theme), NoteEditorLayerStyle.createDefault(theme),
            theme.getPalette().getTextColor(), theme.getMetrics().getFillGain(), theme.getPalette().getTextColor(), Reference.create("Send"),
            theme.getPalette().getTextColor(), new MeterSource(), PushToggleButtonStyle.create("Modulator", theme), new DeviceAutomation(),
            PushToggleButtonStyle.create("Lane", theme));
        final List<Object> events = new ArrayList<>();
        strip.addInputListener(event -> events.add(event));
        final ChannelPort newInput = new ChannelPort("New in");

        strip.setInput(newInput);
        // The shadow colour belongs to the theme palette, so the strip keeps a reference and must
        // not become its parent.
        strip.setLevel(theme.getPalette().getShadowColor());

        assertSame(strip, newInput.getParentNode());
        assertNull(oldInput.getParentNode());
        // Exactly one event, for the single setInput call. setLevel adds nothing to this list.
        assertEquals(1, events.size());
        assertSame(theme.getPalette().getShadowColor(), strip.getLevel());
        assertNull(strip.getLevel().getParentNode());
    }
}
