package com.drarovan.flt.widget.theme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Color;
import unnamed.Target4;

class ReferenceSlotsTest
{
    @Test
    void aSlotOwnsTheStyleSetIntoItAndReleasesTheOldOne()
    {
        final ThemeElement slots = ThemeElement.create(style(), style(), style(), style(), style());
        final StyleValue oldStyle = style();
        // The first primary is set before the listener is added, so its event is not counted.
        slots.setPrimary((unnamed.ReferenceValue) oldStyle);
        final List<Object> events = new ArrayList<>();
        slots.addPrimaryListener(event -> events.add(event));
        final StyleValue newStyle = style();

        slots.setPrimary((unnamed.ReferenceValue) newStyle);

        assertSame(newStyle, slots.getPrimary());
        assertSame(slots, newStyle.getParentNode());
        assertNull(oldStyle.getParentNode());
        // Only the replacement is heard, and it fires once.
        assertEquals(1, events.size());
    }

    /**
     * Each call gives a fresh style with no parent, so ownership can be checked per instance.
     */
    private static StyleValue style()
    {
        return new StyleValue(Target4.create("Value", Color.WHITE));
    }
}
