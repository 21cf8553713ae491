package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.ChangeGuard;

class Parameter11Test
{
    @Test
    void levelSetterRecordsNotifiesAndCopies()
    {
        Descriptors.registerAll();
        final AbstractParameter11 parameter = (AbstractParameter11) ParameterSource3.forName("main_context").create();
        final List<Event> events = new ArrayList<>();
        parameter.addLevelListener(e -> events.add((Event) e));
        ChangeGuard.begin();
        try
        {
            parameter.setLevel(3);
            // The repeated set of 3 is no change, so one recorded change and one event are
            // expected.
            parameter.setLevel(3);
        }
        finally
        {
            ChangeGuard.end();
        }
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(ContextType.MAIN.levelEvent(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        // The old value is read through Number so the check holds whatever boxed type the event
        // uses; the starting level is 0.
        assertEquals(0, ((Number) events.get(0).getOldValue()).intValue());

        final AbstractParameter11 copy = (AbstractParameter11) parameter.copy();
        assertNotSame(parameter, copy);
        assertTrue(copy instanceof Parameter11);
        assertEquals(3, copy.getLevel());
        // 150 is clamped to 99 on the copy, while the original keeps 3.
        copy.setLevel(150);
        assertEquals(99, copy.getLevel());
        assertEquals(3, parameter.getLevel());
    }
}
