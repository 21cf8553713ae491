package com.drarovan.flt.widget.theme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.ColorScheme;
import unnamed.Container2;
import unnamed.Event;
import unnamed.TrackNode;

class DualReferenceHolderTest
{
    @Test
    void assigningAPrimaryAdoptsTheNewSchemeTellsListenersThenReleasesTheOld()
    {
        final ColorScheme first = ColorScheme.create("First", false);
        final ThemeNode holder = ThemeNode.create(first, Container2.create("Default", TrackNode.create()));
        final List<Event> events = new ArrayList<>();
        holder.addPrimaryListener(event -> events.add((Event) event));
        final ColorScheme second = ColorScheme.create("Second", false);

        holder.assignPrimary(second);
        // Assigning the same scheme again is a no-op: it sends no second event and leaves
        // ownership as it was.
        holder.assignPrimary(second);

        assertSame(second, holder.getPrimary());
        assertEquals(1, events.size());
        assertSame(second, events.get(0).getNewValue());
        // The event carries both schemes, so listeners can tell what was replaced.
        assertSame(first, events.get(0).getOldValue());
        assertSame(holder, second.getParentNode());
        // The replaced scheme is detached and left without a parent.
        assertNull(first.getParentNode());
    }
}
