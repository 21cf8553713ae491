package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConnectionTypeTest
{
    @Test
    void registeredDescriptorIsFoundByIdAndNameWithItsParameters()
    {
        // Every test calls this, so a repeated call must not fail on ids that are already taken.
        Descriptors.registerAll();
        assertSame(ConnectionType.INSTANCE, ParameterSource3.forId(2088));
        assertSame(ConnectionType.INSTANCE, ParameterSource3.forName("connection_widget"));
        // The kind lists exactly four parameters; adding one changes this count.
        assertEquals(4, ConnectionType.INSTANCE.getParameters().size());
        assertSame(ConnectionType.INSTANCE.getEndXDescriptor(), ConnectionType.INSTANCE.getParameter(7616));
    }

    @Test
    void secondDescriptorWithTakenIdIsRefused()
    {
        Descriptors.registerAll();
        // Id 2088 already belongs to the connection kind, so a second kind with it is refused and
        // is not registered under its name either.
        assertThrows(IllegalStateException.class, () -> ParameterSource3.register(new NodeType("other_connection", 2088) { }));
        assertEquals(null, ParameterSource3.forName("other_connection"));
    }

    @Test
    void byIdDispatchReadsWritesNotifiesAndThrowsForUnknownId()
    {
        // Uses INSTANCE directly, so the by-id calls below do not depend on the registry.
        final ConnectionType type = ConnectionType.INSTANCE;
        final Connection connection = (Connection) type.create();
        final List<Object> events = new ArrayList<>();
        // 7615 addresses the start Y value; the single write must notify the listener once.
        type.addContainerListener(connection, 7615, events::add);
        type.setContainerValue(connection, 7615, 2.5);
        assertEquals(2.5, connection.getStartY());
        assertEquals(2.5, type.getContainerValue(connection, 7615));
        assertEquals(1, events.size());
        // Reads and writes both reject an unknown id.
        assertThrows(IllegalArgumentException.class, () -> type.getContainerValue(connection, 7999));
        assertThrows(IllegalArgumentException.class, () -> type.setParameterValue(connection, 7999, 1.0));
    }
}
