package com.drarovan.flt.widget.theme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Container2;
import unnamed.Target4;
import unnamed.TrackNode;

class PropertyHolderTest
{
    @Test
    void anOwnedPropertyAdoptsItsValueAndTheSnapshotOwnsACopyOfIt()
    {
        final TrackNode theme = TrackNode.create();
        final Snapshot holder = (Snapshot) ModelContext.INSTANCE.create();
        final List<Object> events = new ArrayList<>();
        holder.addMinimumListener(event -> events.add(event));
        final Container2 oldMinimum = Container2.create("Old minimum", theme);
        final Container2 minimum = Container2.create("Minimum", theme);
        final Target4 colour = theme.getPalette().getTextColor();

        holder.setMinimum(oldMinimum);
        // The second set replaces the first. Each set fires an event, which gives 2, and the first
        // minimum is released.
        holder.setMinimum(minimum);
        holder.setLeftKey(colour);

        assertSame(holder, minimum.getParentNode());
        assertNull(oldMinimum.getParentNode());
        assertEquals(2, events.size());
        // The left key is only referred to, so its parent is not the holder.
        assertNotSame(holder, colour.getParentNode());

        final Snapshot copy = holder.snapshot();
        assertNotSame(holder, copy);
        // The snapshot deep-copies the owned minimum and parents the copy to itself.
        assertNotSame(minimum, copy.getMinimum());
        assertSame(copy, copy.getMinimum().getParentNode());
    }
}
