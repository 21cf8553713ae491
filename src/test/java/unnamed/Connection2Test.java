package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class Connection2Test
{
    /**
     * Every test registers all descriptors first so that the name "connection" resolves; the cast
     * requires that kind to create a Connection2.
     */
    private static Connection2 create()
    {
        Descriptors.registerAll();
        return (Connection2) ParameterSource3.forName("connection").create();
    }

    @Test
    void strongChildIsAdoptedAndTheReplacedOneReleased()
    {
        final Connection2 connection = create();
        final Target4 first = Target4.create("First", Color.DEFAULT);
        final Target4 second = Target4.create("Second", Color.DEFAULT);
        final List<Event> events = new ArrayList<>();
        connection.addChildListener(e -> events.add((Event) e));
        connection.setChild(first);
        assertSame(connection, first.getParentNode());
        connection.setChild(second);
        assertSame(connection, second.getParentNode());
        // Setting a new child clears the parent of the child it replaces.
        assertNull(first.getParentNode());
        // One event per setChild; the second event carries the replaced child as its old value.
        assertEquals(2, events.size());
        assertSame(first, events.get(1).getOldValue());
    }

    @Test
    void sharedSourceStaysWithItsOwnParent()
    {
        final Connection2 connection = create();
        final Target4 source = Target4.create("Source", Color.DEFAULT);
        // A source is only referenced: unlike a child, it does not get the connection as its
        // parent.
        connection.setSource(source);
        assertSame(source, connection.getSource());
        assertNull(source.getParentNode());
    }
}
