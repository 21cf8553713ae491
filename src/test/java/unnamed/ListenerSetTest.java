package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.BoolParameterRef;

class ListenerSetTest
{
    @Test
    void listenerGetsReferenceNewAndOldValue()
    {
        final ListenerSet<ValueListener> set = new ListenerSet<>();
        final List<Event> events = new ArrayList<>();
        set.addListener(event -> events.add((Event) event));
        final Object owner = new Object();
        final BoolParameterRef ref = new BoolParameterRef(owner, ParameterType.INSTANCE.enabledField());

        // Fires true as the new value and false as the old one. The event must hand them back in
        // that order, boxed.
        set.fireValueChanged(ref, true, false);

        assertEquals(1, events.size());
        // A fresh reference built the same way must compare equal, so reference equality goes by
        // owner and field, not by identity.
        assertEquals(new BoolParameterRef(owner, ParameterType.INSTANCE.enabledField()), events.get(0).getReference());
        assertEquals(Boolean.TRUE, events.get(0).getNewValue());
        assertEquals(Boolean.FALSE, events.get(0).getOldValue());
    }

    @Test
    void removedListenerIsNotCalledAndOthersStillAre()
    {
        final ListenerSet<ValueListener> set = new ListenerSet<>();
        final List<String> calls = new ArrayList<>();
        final ValueListener removed = event -> calls.add("removed");
        // This listener takes itself out while the set is firing.
        final ValueListener[] self = new ValueListener[1];
        self[0] = event ->
        {
            calls.add("self");
            set.removeListener(self[0]);
        };
        final ValueListener kept = event -> calls.add("kept:" + ((Event) event).getNewValue());
        set.addListener(removed);
        set.addListener(self[0]);
        set.addListener(kept);
        // Removed before any fire, so it must never be called.
        set.removeListener(removed);

        // On the first fire "self" removes itself mid-loop. "kept", added after it, must still be
        // called. On the second fire only "kept" remains.
        set.fireValueChanged(null, 2, 1);
        set.fireValueChanged(null, 3, 2);

        // Listeners run in the order they were added. Removing one during a fire does not skip the
        // next.
        assertEquals(List.of("self", "kept:2", "kept:3"), calls);
        assertEquals(1, set.getListenerCount());
        assertTrue(!calls.contains("removed"));
    }
}
