package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The coarse value announces a change once, from its default of 100, and copies are independent.
 */
class Parameter20Test
{
    @Test
    void coarseValueNotifiesOnceAndTheCopyIsSeparate()
    {
        Descriptors.registerAll();
        final AbstractParameter20 parameter = (AbstractParameter20) ParameterSource3.forName("parameter_scale").create();
        final List<Event> events = new ArrayList<>();
        parameter.addCoarseListener(e -> events.add((Event) e));
        parameter.setCoarseValue(40);
        // Repeating the same value must not notify again.
        parameter.setCoarseValue(40);
        assertEquals(1, events.size());
        assertEquals(40, events.get(0).getNewValue());
        assertEquals(100, events.get(0).getOldValue());
        // The event reference is a property ref owned by the parameter itself.
        assertSame(parameter, ((com.drarovan.ramona.core.PropertyRef) events.get(0).getReference()).getOwner());

        final Parameter20 copy = parameter.copy();
        assertNotSame(parameter, copy);
        assertEquals(40, copy.getCoarseValue());
        // Writing the copy must not reach back into the original.
        copy.setCoarseValue(7);
        assertEquals(40, parameter.getCoarseValue());
    }
}
