package com.drarovan.flt.widget.core.timeline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ObservableBooleanBaseTest
{
    @Test
    void changeReachesListenerOnceAndCopyIsEqualAndSeparate()
    {
        // create on the type instance yields an ObservableBooleanParameter.
        final ObservableBooleanParameter flag = (ObservableBooleanParameter) ObservableBooleanType.INSTANCE.create();
        final List<Object> events = new ArrayList<>();
        flag.addValueListener(events::add);
        flag.setValue(true);
        // Repeating true is no change, so only one event fires, with new value TRUE.
        flag.setValue(true);
        assertEquals(1, events.size());
        assertEquals(Boolean.TRUE, ((unnamed.Event) events.get(0)).getNewValue());

        // The copy keeps the value but not the state: setting it to false leaves the original
        // true.
        final ObservableBooleanParameter copy = flag.copy();
        assertNotSame(flag, copy);
        assertTrue(copy.getValue());
        copy.setValue(false);
        assertTrue(flag.getValue());
        // The copy starts without the original's listeners.
        assertEquals(1, events.size());
    }
}
