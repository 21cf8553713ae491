package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.ramona.core.ChangeGuard;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EnvelopeParameterTest
{
    private static EnvelopeParameter create()
    {
        // This runs before every test, so repeated registration must be harmless.
        Descriptors.registerAll();
        return (EnvelopeParameter) ParameterSource3.forName("envelope_parameter").create();
    }

    @Test
    void nameChangeIsRecordedAndHeardOnlyWhenItChanges()
    {
        final EnvelopeParameter envelope = create();
        final List<Event> events = new ArrayList<>();
        envelope.addNameListener(e -> events.add((Event) e));
        ChangeGuard.begin(envelope);
        envelope.setName("Attack");
        // The repeat set equals the current name and is neither recorded nor heard.
        envelope.setName("Attack");
        ChangeGuard.end(envelope);
        // The recorded changes stay readable after end.
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(ParameterContext.INSTANCE.nameProperty(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        assertEquals("Attack", events.get(0).getNewValue());
        // The old value shows that a fresh envelope's name is empty.
        assertEquals("", events.get(0).getOldValue());
    }

    @Test
    void copyIsAnEqualSeparateEnvelope()
    {
        final EnvelopeParameter envelope = create();
        envelope.setName("Attack");
        final EnvelopeParameter copy = envelope.copyParameter();
        assertNotSame(envelope, copy);
        assertEquals("Attack", copy.getName());
        // A copy comes out smoothed, though no test here sets that flag.
        assertTrue(copy.isSmoothed());
        copy.setName("Release");
        assertEquals("Attack", envelope.getName());
    }
}
