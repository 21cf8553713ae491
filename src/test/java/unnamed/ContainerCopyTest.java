package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.ramona.core.ChangeGuard;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ContainerCopyTest
{
    private static ContainerCopy create()
    {
        Descriptors.registerAll();
        return (ContainerCopy) ParameterSource3.forName("session").create();
    }

    @Test
    void nameChangeIsRecordedAndHeardOnlyWhenItChanges()
    {
        final ContainerCopy container = create();
        final List<Event> events = new ArrayList<>();
        container.addNameListener(e -> events.add((Event) e));
        // Changes between begin and end are recorded; setting the same name twice yields one
        // change and one event.
        ChangeGuard.begin(container);
        container.setName("Bus");
        container.setName("Bus");
        ChangeGuard.end(container);
        assertEquals("Bus", container.getName());
        assertEquals(1, ChangeGuard.getChanges().size());
        // The recorded change is keyed by the Session's name change source, not by the container.
        assertSame(Session.INSTANCE.getNameChangeSource(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        assertEquals("", events.get(0).getOldValue());
    }

    @Test
    void copyIsAnEqualSeparateContainer()
    {
        final ContainerCopy container = create();
        container.setName("Bus");
        final ContainerCopy copy = container.copy();
        assertNotSame(container, copy);
        assertEquals("Bus", copy.getName());
        // The copy gets its own primary target, so renaming the copy leaves the original's name as
        // it was.
        assertNotSame(container.getPrimaryTarget(), copy.getPrimaryTarget());
        copy.setName("Send");
        assertEquals("Bus", container.getName());
    }
}
