package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.ChangeGuard;

class StringValueTest
{
    @Test
    void valueIsRecordedNotifiedAndCopied()
    {
        Descriptors.registerAll();
        final StringValue value = (StringValue) ParameterSource3.forName("string_value").create();
        final List<Event> events = new ArrayList<>();
        value.addListener(e -> events.add((Event) e));
        // Changes are only recorded between begin and end; end runs in finally so a failing set
        // cannot leave the guard open.
        ChangeGuard.begin();
        try
        {
            value.setValue("bass");
            value.setValue("bass");
        }
        finally
        {
            ChangeGuard.end();
        }
        assertEquals("bass", value.getValue());
        // The repeated equal set adds neither a second change nor a second event.
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(StringValueDefinition.INSTANCE.getValueProperty(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        assertEquals("bass", events.get(0).getNewValue());
        assertEquals("", events.get(0).getOldValue());

        final StringValue copy = (StringValue) value.snapshot();
        assertNotSame(value, copy);
        assertEquals("bass", copy.getValue());
        copy.setValue("lead");
        assertEquals("bass", value.getValue());
    }
}
