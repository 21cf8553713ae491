package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.ramona.core.ChangeGuard;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ListenableItemTest
{
    @Test
    void registeredKindCreatesItemWhoseRealChangesAreRecordedAndHeard()
    {
        Descriptors.registerAll();
        final ListenableItem item = (ListenableItem) ParameterSource3.forName("listenable_item").create();
        // Creating the item registers it on its tracker as a holder of its type.
        assertEquals(List.of(item), item.getTracker().getHolders(ListenableItemType.INSTANCE));

        final List<Event> events = new ArrayList<>();
        item.addListener(e -> events.add((Event) e));
        ChangeGuard.begin(item);
        item.setValue(true);
        // The repeat equals the current value and is neither recorded nor heard.
        item.setValue(true);
        ChangeGuard.end(item);
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(item, ChangeGuard.getChanges().get(0).getNode());
        assertEquals(1, events.size());
        assertEquals(Boolean.TRUE, events.get(0).getNewValue());
        assertEquals(Boolean.FALSE, events.get(0).getOldValue());
        // The boolean getter reflects the value set above.
        assertTrue(item.getBooleanValue());
    }
}
