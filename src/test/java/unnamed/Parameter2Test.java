package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.ChangeGuard;

class Parameter2Test
{
    /**
     * Registers the descriptors before every lookup so each test can run alone.
     */
    private static Parameter2 create()
    {
        Descriptors.registerAll();
        return (Parameter2) ParameterSource3.forName("int_parameter").create();
    }

    @Test
    void auxSetterRecordsTheChangeAndNotifiesWithNewAndOldValue()
    {
        final Parameter2 parameter = create();
        final List<Event> events = new ArrayList<>();
        // The extra-value listener is the one expected to hear setAuxValue.
        parameter.addExtraValueListener(e -> events.add((Event) e));
        // The begin/end bracket scoped to this parameter is what makes the change recorded.
        ChangeGuard.begin(parameter);
        parameter.setAuxValue(9);
        ChangeGuard.end(parameter);
        assertEquals(1, events.size());
        assertEquals(9, events.get(0).getNewValue());
        // The auxiliary value starts at 0.
        assertEquals(0, events.get(0).getOldValue());
        assertEquals(parameter.getAuxValueRef(), events.get(0).getReference());
        assertEquals(1, ChangeGuard.getChanges().size());
        // The recorded change is keyed by the INT type's auxiliary event type.
        assertSame(ParameterType2.INT.getAuxValueEventType(), ChangeGuard.getChanges().get(0).getKey());
    }

    /**
     * Both the value and the extra value carry over, and the duplicate is independent afterwards.
     */
    @Test
    void duplicateIsAnIndependentParameter2()
    {
        final Parameter2 parameter = create();
        parameter.setValue(4);
        parameter.setExtraValue(6);
        final Parameter2 copy = parameter.duplicate();
        assertNotSame(parameter, copy);
        assertEquals(4, copy.getValue());
        assertEquals(6, copy.getExtraValue());
        copy.setValue(5);
        assertEquals(4, parameter.getValue());
    }
}
