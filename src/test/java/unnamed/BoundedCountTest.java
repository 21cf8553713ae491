package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.ChangeGuard;

class BoundedCountTest
{
    private static CountObject create()
    {
        // Descriptors are registered before the type is found by name.
        Descriptors.registerAll();
        return (CountObject) ParameterSource3.forName("count_object").create();
    }

    @Test
    void setterClampsRecordsAndNotifies()
    {
        final CountObject count = create();
        final List<Event> events = new ArrayList<>();
        count.addCountListener(e -> events.add((Event) e));
        ChangeGuard.begin();
        try
        {
            count.setCount(20000);
            // 20000 was clamped to 10000, so this write changes nothing: one recorded change, one
            // event from the starting 32 to 10000.
            count.setCount(10000);
        }
        finally
        {
            ChangeGuard.end();
        }
        assertEquals(10000, count.getCount());
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(CountDomain.INSTANCE.countProperty(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        assertEquals(10000, events.get(0).getNewValue());
        assertEquals(32, ((Number) events.get(0).getOldValue()).intValue());
    }

    @Test
    void copyIsASeparateCountObject()
    {
        final CountObject count = create();
        // 0 is below the range and is stored as 1, which the copy carries.
        count.setCount(0);
        final CountObject copy = count.copy();
        assertNotSame(count, copy);
        assertEquals(1, copy.getCount());
        // The copy is separate: writing 5 to it leaves the original at 1.
        copy.setCount(5);
        assertEquals(1, count.getCount());
    }
}
