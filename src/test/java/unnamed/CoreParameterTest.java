package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CoreParameterTest
{
    @Test
    void intValueNotifiesOnceAndTheCopyIsSeparate()
    {
        Descriptors.registerAll();
        final AbstractObservableValue3 value = (AbstractObservableValue3) ParameterSource3.forName("observable_value").create();
        final List<Event> events = new ArrayList<>();
        value.addIntListener(e -> events.add((Event) e));
        // The value starts at 1, so setting 7 is a change (old 1, new 7) and setting 7 again is
        // not.
        value.setIntValue(7);
        value.setIntValue(7);
        assertEquals(1, events.size());
        assertEquals(7, events.get(0).getNewValue());
        assertEquals(1, events.get(0).getOldValue());
        // The event's reference is a PropertyRef keyed by the int property of
        // ObservableValueType.DEFAULT.
        assertSame(ObservableValueType.DEFAULT.getIntProperty(),
            ((com.drarovan.ramona.core.PropertyRef) events.get(0).getReference()).getKey());

        // The copy keeps 7, and setting it to 9 leaves the original at 7.
        final CoreParameter copy = value.toCoreParameter3();
        assertNotSame(value, copy);
        assertEquals(7, copy.getIntValue());
        copy.setIntValue(9);
        assertEquals(7, value.getIntValue());
    }
}
