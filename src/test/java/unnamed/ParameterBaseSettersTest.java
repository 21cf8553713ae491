package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.ramona.core.ChangeGuard;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ParameterBaseSettersTest
{
    @Test
    void setNameOnARegisteredParameterIsRecordedUnderItsDescriptorsKeyAndHeardOnce()
    {
        Descriptors.registerAll();
        // No guard is begun here, yet the first recorded change is expected to be this setName.
        final Parameter44 paged = (Parameter44) ParameterSource3.forName("paged_parameter").create();
        final List<Event> events = new ArrayList<>();
        paged.addNameListener(e -> events.add((Event) e));

        paged.setName("Page");
        final ChangeGuard.Change change = ChangeGuard.getChanges().get(0);
        assertSame(paged, change.getNode());
        // The change is keyed by the definition's name field and recorded against this node.
        assertSame(Parameter44Definition.INSTANCE.nameField(), change.getKey());
        assertEquals("Page", events.get(0).getNewValue());

        // Setting the same name again must not be heard.
        paged.setName("Page");
        assertEquals(1, events.size());
    }
}
