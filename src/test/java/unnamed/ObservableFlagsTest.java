package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ObservableFlagsTest
{
    @Test
    void registeredKindCreatesFlagsThatNotifyOnlyRealChangesAndCopyApart()
    {
        Descriptors.registerAll();
        final ObservableFlags flags = (ObservableFlags) ParameterSource3.forName("observable_flags").create();
        final List<Event> events = new ArrayList<>();
        flags.addMutedListener(e -> events.add((Event) e));
        // Only the first set is a real change, so just one event is expected, carrying TRUE.
        flags.setMuted(true);
        flags.setMuted(true);
        assertEquals(1, events.size());
        assertEquals(Boolean.TRUE, events.get(0).getNewValue());
        // The event's reference is a property ref keyed by the muted kind of the shared type.
        assertSame(ObservableFlagsType.INSTANCE.mutedKind(), ((com.drarovan.ramona.core.PropertyRef) events.get(0).getReference()).getKey());

        final AbstractObservableFlags copy = flags.copy();
        assertNotSame(flags, copy);
        assertTrue(copy.getMuted());
        // Changing the copy must neither alter the original nor notify the original's listeners.
        copy.setMuted(false);
        assertTrue(flags.getMuted());
        assertFalse(copy.getMuted());
        assertEquals(1, events.size());
    }
}
