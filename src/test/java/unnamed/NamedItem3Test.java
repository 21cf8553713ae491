package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static unnamed.ModelTestSupport.create;

import com.drarovan.ramona.core.ChangeGuard;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class NamedItem3Test
{
    @Test
    void registeredItemRecordsAndNotifiesItsNameAndItsPeerIsAnEqualCopy()
    {
        final NamedItem3 item = create("named_text_item");
        final List<Event> events = new ArrayList<>();
        item.addNameListener(e -> events.add((Event) e));

        ChangeGuard.begin(item);
        // The second identical set must neither record a change nor notify, so exactly one change
        // and one event are expected below.
        item.setName("Lead");
        item.setName("Lead");
        ChangeGuard.end(item);

        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(NamedItemKind.INSTANCE.getNameKey(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        assertEquals("Lead", events.get(0).getNewValue());

        // getOwner returns a separate item that carries the same name; renaming that item must
        // leave the original name untouched.
        final NamedItem3 peer = item.getOwner();
        assertNotSame(item, peer);
        assertEquals("Lead", peer.getName());
        peer.setName("Pad");
        assertEquals("Lead", item.getName());
    }
}
