package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.ramona.core.AbstractNode;

import org.junit.jupiter.api.Test;

class ConnectedControllersWidgetTest
{
    @Test
    void registeredKindListsTheDocumentParameterAndRoutesIdsToTheWidgetState()
    {
        // Registers the kind directly rather than through Descriptors.registerAll, so lookup by id
        // 0x1381 must return this same instance.
        ParameterSource3.register(ConnectedControllersWidget.INSTANCE);
        assertSame(ConnectedControllersWidget.INSTANCE, ParameterSource3.forId(0x1381));
        assertTrue(ConnectedControllersWidget.INSTANCE.getParameters().contains(ConnectedControllersWidget.INSTANCE.getDocumentParameter()));

        WidgetState state = ConnectedControllersWidget.INSTANCE.createState();
        Document document = new Document();
        // The value stored under id 14414 must come back as the same object, not a copy.
        ConnectedControllersWidget.INSTANCE.setParameterValue(state, 14414, document);
        assertSame(document, ConnectedControllersWidget.INSTANCE.getParameterValue(state, 14414));

        // The pinned node (7661) is written by the base and read back through the kind.
        AbstractNode pinned = new Document();
        ConnectedControllersWidget.INSTANCE.setParameterValue(state, 7661, pinned);
        assertSame(pinned, ConnectedControllersWidget.INSTANCE.getParameterValue(state, 7661));

        // An id the kind does not know is refused with IllegalArgumentException instead of giving
        // null.
        assertThrows(IllegalArgumentException.class, () -> ConnectedControllersWidget.INSTANCE.getParameterValue(state, 1234));
    }
}
