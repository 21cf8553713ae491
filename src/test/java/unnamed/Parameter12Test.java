package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.ChangeGuard;

class Parameter12Test
{
    @Test
    void minimumIsRecordedNotifiedAndCopied()
    {
        Descriptors.registerAll();
        final AbstractParameter12 parameter = (AbstractParameter12) ParameterSource3.forName("parameter_object").create();
        final List<Event> events = new ArrayList<>();
        parameter.addMinimumListener(e -> events.add((Event) e));
        ChangeGuard.begin();
        try
        {
            parameter.setMinimum(0.2);
            // The repeated set of 0.2 is no change, so one change and one event are expected.
            parameter.setMinimum(0.2);
        }
        finally
        {
            ChangeGuard.end();
        }
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(ParameterDescriptor.INSTANCE.minimumField(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        assertEquals(0.2, events.get(0).getNewValue());

        // createCopy gives a separate parameter carrying 0.2, which later changes to the copy do
        // not reach.
        final AbstractParameter12 copy = (AbstractParameter12) parameter.createCopy();
        assertNotSame(parameter, copy);
        assertEquals(0.2, copy.getMinimum());
        copy.setMinimum(0.4);
        assertEquals(0.2, parameter.getMinimum());

        // Clearing the listeners also leaves the parameter disposed.
        parameter.clearListeners();
        assertTrue(parameter.isDisposed());
    }
}
