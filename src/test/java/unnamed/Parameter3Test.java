package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.ChangeGuard;

class Parameter3Test
{
    @Test
    void levelIsClampedRecordedNotifiedAndCopied()
    {
        Descriptors.registerAll();
        final AbstractParameter3 parameter = (AbstractParameter3) ParameterSource3.forName("parameter_state").create();
        final List<Event> events = new ArrayList<>();
        parameter.addLevelListener(e -> events.add((Event) e));
        // try/finally so the guard is always ended even if a setter throws.
        ChangeGuard.begin();
        try
        {
            // 1.5 is above the range and is stored as 1.0.
            parameter.setLevel(1.5);
            // 1.2 also clamps to 1.0, so it is no change: nothing more is recorded or announced.
            parameter.setLevel(1.2);
        }
        finally
        {
            ChangeGuard.end();
        }
        assertEquals(1.0, parameter.getLevel());
        assertEquals(1, ChangeGuard.getChanges().size());
        // The change is keyed by the level property of ParameterType9.
        assertSame(ParameterType9.INSTANCE.levelProperty(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());

        final AbstractParameter3 copy = (AbstractParameter3) parameter.newSnapshot();
        assertNotSame(parameter, copy);
        assertEquals(1.0, copy.getLevel());
        // Changing the snapshot must leave the source level at 1.0.
        copy.setLevel(0.5);
        assertEquals(1.0, parameter.getLevel());
    }
}
