package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.ChangeGuard;

class AutomatableParameterTest
{
    @Test
    void valueIsClampedRecordedNotifiedAndCopied()
    {
        // Descriptors must be registered before a type is found by name.
        Descriptors.registerAll();
        final AutomatableParameter parameter = (AutomatableParameter) ParameterSource3.forName("automatable_parameter").create();
        final List<Event> events = new ArrayList<>();
        parameter.addValueListener(e -> events.add((Event) e));
        ChangeGuard.begin();
        try
        {
            parameter.setValue(1.7);
            // 1.7 was clamped to 1.0, and 1.2 also clamps to 1.0, so this write changes nothing:
            // one change recorded, one event.
            parameter.setValue(1.2);
        }
        finally
        {
            // Ended in finally so a throwing setter does not leave the guard open.
            ChangeGuard.end();
        }
        assertEquals(1.0, parameter.getValue());
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(AutomatableParameterType.INSTANCE.valueProperty(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());

        // The view is a separate parameter: writing it leaves the original at 1.0.
        final AutomatableParameter copy = (AutomatableParameter) parameter.createCoreView();
        assertNotSame(parameter, copy);
        assertEquals(1.0, copy.getValue());
        copy.setValue(0.25);
        assertEquals(1.0, parameter.getValue());
    }
}
