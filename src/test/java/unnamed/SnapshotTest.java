package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SnapshotTest
{
    /**
     * Every test registers again, so registerAll has to tolerate being called more than once.
     */
    private static Snapshot create()
    {
        Descriptors.registerAll();
        return (Snapshot) ParameterSource3.forName("named_item").create();
    }

    @Test
    void titleListenerHearsOnlyRealChangesWithTheTitleKey()
    {
        final Snapshot item = create();
        final List<Event> events = new ArrayList<>();
        item.addTitleListener(e -> events.add((Event) e));
        item.setTitle("Lead");
        // Setting the same title twice must notify only once.
        item.setTitle("Lead");
        assertEquals("Lead", item.getTitle());
        assertEquals(1, events.size());
        assertEquals(item.getTitleRef(), events.get(0).getReference());
        assertSame(ItemKind.INSTANCE.getTitleProperty(), item.getTitleRef().getKey());
    }

    @Test
    void snapshotIsAnEqualSeparateItem()
    {
        final Snapshot item = create();
        item.setName("Pad");
        final Snapshot copy = item.snapshot();
        assertNotSame(item, copy);
        assertEquals("Pad", copy.getName());
        // Renaming the copy shows the snapshot holds its own state rather than sharing the item's.
        copy.setName("Bass");
        assertEquals("Pad", item.getName());
    }
}
