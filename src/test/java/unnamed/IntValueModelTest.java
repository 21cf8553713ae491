package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.ChangeGuard;

class IntValueModelTest
{
    private static IntValueModel create()
    {
        Descriptors.registerAll();
        return (IntValueModel) ParameterSource3.forName("int_value").create();
    }

    @Test
    void setterRecordsTheChangeAndNotifiesOnlyRealChanges()
    {
        final IntValueModel value = create();
        final List<Event> events = new ArrayList<>();
        value.addListener(e -> events.add((Event) e));
        value.setValue(5);
        // Taken between the two calls, the list holds exactly one change, made on this model.
        final List<ChangeGuard.Change> changes = ChangeGuard.getChanges();
        value.setValue(5);
        assertEquals(1, events.size());
        assertEquals(5, events.get(0).getNewValue());
        // A fresh model starts at 0.
        assertEquals(0, events.get(0).getOldValue());
        // A new binding equals the event's reference, so bindings compare by value.
        assertEquals(value.createBinding(), events.get(0).getReference());
        assertEquals(1, changes.size());
        assertSame(value, changes.get(0).getNode());
    }

    @Test
    void copyIsAnIndependentIntValueModel()
    {
        final IntValueModel value = create();
        value.setValue(3);
        final IntValueModel copy = value.copy();
        assertNotSame(value, copy);
        // The copy is exactly an IntValueModel, not some subclass.
        assertSame(IntValueModel.class, copy.getClass());
        assertEquals(3, copy.getValue());
        copy.setValue(4);
        assertEquals(3, value.getValue());
    }
}
