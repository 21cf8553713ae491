package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.ramona.core.ChangeGuard;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ContainerItemCoreTest
{
    /**
     * Resolves the "container_item" kind through ModelTestSupport.
     */
    private static ContainerItemCore create()
    {
        return ModelTestSupport.create("container_item");
    }

    @Test
    void registeredKindCreatesItemWhoseNameChangeIsRecordedHeardAndCopiedApart()
    {
        final ContainerItemCore item = create();
        final List<Event> events = new ArrayList<>();
        item.addNameListener(e -> events.add((Event) e));
        // Setting the same name twice inside begin/end gives one recorded change and one event.
        ChangeGuard.begin(item);
        item.setName("Lead");
        item.setName("Lead");
        ChangeGuard.end(item);
        assertEquals(1, ChangeGuard.getChanges().size());
        // The change is keyed by the context's name property.
        assertSame(ContainerItemContext.INSTANCE.nameProperty(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        assertEquals("Lead", events.get(0).getNewValue());

        // The clone is separate: renaming it changes neither the original's name nor the original
        // listener's event count.
        final ContainerItemCore core = (ContainerItemCore) item.clone();
        assertNotSame(item, core);
        assertEquals("Lead", core.getName());
        core.setName("Bass");
        assertEquals("Lead", item.getName());
        assertEquals(1, events.size());
    }

    @Test
    void replacedLinkedItemIsReleasedAfterListenersSawIt()
    {
        final ContainerItemCore item = create();
        final SourceItem first = new SourceItem();
        final SourceItem second = new SourceItem();
        final List<Object> parentsSeen = new ArrayList<>();
        item.setLinked(first);
        // Added after the first link, so it hears only the replacement; it reads the old item's
        // parent while the event is delivered.
        item.addLinkedListener(e -> parentsSeen.add(first.getParentNode()));
        item.setLinked(second);
        // Listeners still see the old item attached, so it is released only after notification.
        assertEquals(List.of(item), parentsSeen);
        assertNull(first.getParentNode());
        assertSame(item, second.getParentNode());
        // The new item records which field of its parent holds it.
        assertSame(ContainerItemContext.INSTANCE.linkedProperty(), second.getParentField());
    }
}
