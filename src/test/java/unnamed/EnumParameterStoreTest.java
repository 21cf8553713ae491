package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EnumParameterStoreTest
{
    @Test
    void registeredStoreCreatesParametersWhoseActiveStateNotifiesOnlyOnChange()
    {
        Descriptors.registerAll();
        // The name lookup returns the very singleton, not a fresh store.
        assertSame(EnumParameterStore.INSTANCE, ParameterSource3.forName("enum_parameter_store"));
        final AbstractParameter39 parameter = (AbstractParameter39) EnumParameterStore.INSTANCE.create();
        // Each created parameter points back at the store that made it.
        assertSame(EnumParameterStore.INSTANCE, parameter.getParameterSource());

        final List<Event> events = new ArrayList<>();
        parameter.addActiveListener(event -> events.add((Event) event));
        // A new parameter starts inactive, so this call changes false to true; the repeat is
        // silent.
        parameter.setActive(true);
        parameter.setActive(true);

        assertTrue(parameter.isActive());
        assertEquals(1, events.size());
        assertEquals(Boolean.TRUE, events.get(0).getNewValue());
        assertEquals(Boolean.FALSE, events.get(0).getOldValue());
    }

    @Test
    void duplicateIsAnotherParameterWithTheSameState()
    {
        final AbstractParameter39 parameter = (AbstractParameter39) EnumParameterStore.INSTANCE.create();
        parameter.setActive(true);
        // The duplicate carries the active state, but changes to it leave the original as it was.
        final ParameterInstance copy = parameter.duplicate();
        assertNotSame(parameter, copy);
        assertTrue(copy.isActive());
        copy.setActive(false);
        assertTrue(parameter.isActive());
        assertFalse(copy.isActive());
    }
}
