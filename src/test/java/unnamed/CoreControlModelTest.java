package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.ramona.core.ChangeGuard;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CoreControlModelTest
{
    @Test
    void registeredDomainCreatesControlWhoseTextChangeIsRecordedHeardAndCopiedApart()
    {
        Descriptors.registerAll();
        final CoreControlModel control = (CoreControlModel) ParameterSource3.forName("control").create();
        final List<Event> events = new ArrayList<>();
        control.addTextListener(e -> events.add((Event) e));
        // Two equal setText calls inside begin/end produce one recorded change and one event.
        ChangeGuard.begin(control);
        control.setText("Play");
        control.setText("Play");
        ChangeGuard.end(control);
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(ControlDomain.INSTANCE.textAttribute(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        assertEquals("Play", events.get(0).getNewValue());

        // getCoreModel returns a separate copy; editing its text reaches neither the original nor
        // its listeners.
        final CoreControlModel copy = control.getCoreModel();
        assertNotSame(control, copy);
        assertEquals("Play", copy.getText());
        copy.setText("Stop");
        assertEquals("Play", control.getText());
        assertEquals(1, events.size());
    }
}
