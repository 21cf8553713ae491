package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Descriptor-created parameter: equal names are not re-announced, null is refused and a snapshot
 * owns its own name.
 */
class Parameter14Test
{
    @Test
    void nameNotifiesRejectsNullAndTheCopyIsSeparate()
    {
        Descriptors.registerAll();
        final AbstractParameter14 parameter = (AbstractParameter14) ParameterSource3.forName("described_parameter").create();
        final List<Event> events = new ArrayList<>();
        parameter.addNameListener(e -> events.add((Event) e));
        // The name starts as the empty string, so this first call is the one change event.
        parameter.setName("Cutoff");
        // An equal name must not fire a second event.
        parameter.setName("Cutoff");
        assertEquals(1, events.size());
        assertEquals("Cutoff", events.get(0).getNewValue());
        assertEquals("", events.get(0).getOldValue());
        // A null name surfaces as an AssertionError, not an exception type of its own.
        assertThrows(AssertionError.class, () -> parameter.setName(null));

        final Parameter14 copy = parameter.snapshot();
        assertNotSame(parameter, copy);
        assertTrue(copy instanceof Parameter14Snapshot);
        final AbstractParameter14 copied = (AbstractParameter14) copy;
        assertEquals("Cutoff", copied.getName());
        // Renaming the snapshot must leave the source parameter's name alone.
        copied.setName("Resonance");
        assertEquals("Cutoff", parameter.getName());
    }
}
