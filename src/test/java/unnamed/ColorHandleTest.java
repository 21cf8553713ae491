package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ColorHandleTest
{
    @Test
    void componentSettersClampAndNotifyOnlyOnChange()
    {
        final ColorHandle color = (ColorHandle) ColorType.INSTANCE.createInstance();
        final List<Event> events = new ArrayList<>();
        color.addRedListener(event -> events.add((Event) event));

        // 1.5 is clamped to 1.0, so the following set to 1.0 is no change. The single event has
        // the default 0 as its old value.
        color.setRed(1.5f);
        color.setRed(1.0f);

        assertEquals(1.0f, color.getRed());
        assertEquals(1, events.size());
        assertEquals(0.0f, events.get(0).getOldValue());
        // When the event's reference is a PropertyRef, its key is the red field of the colour
        // type.
        assertSame(ColorType.INSTANCE.getRedField(), events.get(0).getReference() instanceof com.drarovan.ramona.core.PropertyRef
            ? ((com.drarovan.ramona.core.PropertyRef) events.get(0).getReference()).getKey() : null);
    }

    @Test
    void copyIsAColorHandleWithTheSameComponents()
    {
        final ColorHandle color = new ColorHandle();
        color.setGreen(0.25f);
        color.setHex("#40ff00");

        // The copy keeps both green and hex and is bound to the same ColorType instance.
        final ColorHandle copy = color.copy();

        assertNotSame(color, copy);
        assertEquals(0.25f, copy.getGreen());
        assertEquals("#40ff00", copy.getHex());
        assertSame(ColorType.INSTANCE, copy.getContext());
    }
}
