package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.ChangeGuard;

class ObservableParameterTest
{
    @Test
    void sizeIsClampedRecordedNotifiedAndCopied()
    {
        Descriptors.registerAll();
        final ObservableParameter parameter = (ObservableParameter) ParameterSource3.forName("observable").create();
        final List<Event> events = new ArrayList<>();
        parameter.addSizeValueListener(e -> events.add((Event) e));
        // end is called in finally so the guard is closed even if a setter throws.
        ChangeGuard.begin();
        try
        {
            // Both 2000 and 1500 clamp to 1024, so the second set changes nothing: one change and
            // one event, carrying 1024.
            parameter.setSizeValue(2000);
            parameter.setSizeValue(1500);
        }
        finally
        {
            ChangeGuard.end();
        }
        assertEquals(1024, parameter.getSizeValue());
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(ParameterKind.OBSERVABLE.sizeValueAttribute(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        assertEquals(1024, events.get(0).getNewValue());

        final ObservableParameter copy = (ObservableParameter) parameter.copy();
        assertNotSame(parameter, copy);
        assertEquals(1024, copy.getSizeValue());
        // Changing the copy's size leaves the original at 1024.
        copy.setSizeValue(3);
        assertEquals(1024, parameter.getSizeValue());
    }
}
