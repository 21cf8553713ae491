package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.ChangeGuard;

class ClipParameterTest
{
    @Test
    void volumeIsRecordedNotifiedAndCopied()
    {
        Descriptors.registerAll();
        final ObservableParameter2 parameter = (ObservableParameter2) ParameterSource3.forName("clip_parameter_model").create();
        final List<Event> events = new ArrayList<>();
        parameter.addVolumeListener(e -> events.add((Event) e));
        // The second set repeats the same value, so it is neither recorded nor heard. That leaves
        // one change, keyed by the volume attribute, and one event.
        ChangeGuard.begin();
        try
        {
            parameter.setVolume(-6.0);
            parameter.setVolume(-6.0);
        }
        finally
        {
            ChangeGuard.end();
        }
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(ParameterModelDescriptor.INSTANCE.volumeAttribute(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        assertEquals(-6.0, events.get(0).getNewValue());

        // asDevice gives a separate object, so changing the copy's volume leaves the original at
        // -6.
        final Device copy = parameter.asDevice();
        assertNotSame(parameter, copy);
        assertEquals(-6.0, copy.getVolume());
        copy.setVolume(0.0);
        assertEquals(-6.0, parameter.getVolume());
    }
}
