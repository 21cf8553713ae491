package com.drarovan.flt.widget.theme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.flt.document.core.master.device.DeviceAutomation;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Container2;
import unnamed.MeterSource;
import unnamed.PushToggleButtonStyle;
import unnamed.Reference;
import unnamed.TrackNode;

class SlotBindingTest
{
    /**
     * Lead is an owned slot and head is a shared one. Only setLead reparents anything.
     */
    @Test
    void anOwnedSlotAdoptsItsNewStyleAndReleasesTheOldWhileASharedSlotOnlyRefers()
    {
        final TrackNode theme = TrackNode.create();
        final CopyableNode binding = (CopyableNode) Scope.GLOBAL.create();
        final PushToggleButtonStyle oldLead = PushToggleButtonStyle.create("Lead", theme);
        // The lead passed to init is owned by the binding. The listener is added afterwards, so
        // init's own changes are not counted.
        binding.init(theme.getPalette().getTextColor(), new DeviceAutomation(), Reference.create("In"), Reference.create("Out"),
            oldLead, PushToggleButtonStyle.create("Follow", theme), PushToggleButtonStyle.create("Guide", theme),
            PushToggleButtonStyle.create("Anchor", theme), Container2.create("Clip", theme), Container2.create("Marker", theme),
            new MeterSource(), new MeterSource(), theme.getPalette().getTextColor(), theme.getPalette().getTextColor(),
            theme.getPalette().getTextColor(), theme.getPalette().getTextColor());
        final List<Object> events = new ArrayList<>();
        binding.addLeadListener(event -> events.add(event));
        final PushToggleButtonStyle newLead = PushToggleButtonStyle.create("New lead", theme);

        binding.setLead(newLead);
        // The head takes a palette colour. The binding keeps a reference and must not adopt it.
        binding.setHead(theme.getPalette().getShadowColor());

        assertSame(newLead, binding.getLead());
        assertSame(binding, newLead.getParentNode());
        assertNull(oldLead.getParentNode());
        // One event, from setLead. setHead does not notify lead listeners.
        assertEquals(1, events.size());
        assertSame(theme.getPalette().getShadowColor(), binding.getHead());
        // The shared colour still belongs elsewhere, so its parent is not the binding.
        assertNotSame(binding, binding.getHead().getParentNode());
    }
}
