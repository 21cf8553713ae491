package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ObservableNodeTest
{
    @Test
    void registeredTypeCreatesNodesWhoseLockedFlagNotifiesListenersOnlyOnChange()
    {
        Descriptors.registerAll();
        // Lookup by name returns the same singleton type, so creating through INSTANCE is
        // equivalent.
        assertSame(ObservableNodeType.INSTANCE, ParameterSource3.forName("observable_node"));
        final AbstractObservableNode node = (AbstractObservableNode) ObservableNodeType.INSTANCE.create();
        final List<Object> events = new ArrayList<>();
        node.addLockedListener(events::add);

        // The repeated set is no change, so one event with TRUE is expected.
        node.setLocked(true);
        node.setLocked(true);

        assertTrue(node.isLocked());
        assertEquals(1, events.size());
        assertEquals(Boolean.TRUE, ((Event) events.get(0)).getNewValue());
    }
}
