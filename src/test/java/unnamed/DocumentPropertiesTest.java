package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.ramona.core.PropertyRef;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DocumentPropertiesTest
{
    @Test
    void registeredPropertiesNotifyTheirFlagsAndPeerIsASeparateCopy() throws Exception
    {
        // Registration comes first so that the lookup by name below finds the descriptor.
        Descriptors.registerAll();
        final PropertiesPeer properties = (PropertiesPeer) ParameterSource3.forName("document_properties").create();
        final List<Event> events = new ArrayList<>();
        properties.addEnabledListener(e -> events.add((Event) e));
        // A new peer starts enabled, so the first call is the only real change and the repeat must
        // not notify.
        properties.setEnabled(false);
        properties.setEnabled(false);
        assertEquals(1, events.size());
        assertSame(DocumentPropertiesType.INSTANCE.getEnabledDescriptor(),
            ((PropertyRef) events.get(0).getReference()).getKey());

        final Object documentRef = properties.getExpressionContext().getVariable("document_to_save");
        assertSame(DocumentPropertiesType.INSTANCE.getDocumentDescriptor(), ((PropertyRef) documentRef).getKey());

        // The peer starts with the same flag, but setting it leaves the original untouched.
        final PropertiesPeer peer = properties.peer();
        assertNotSame(properties, peer);
        assertFalse(peer.isEnabled());
        peer.setEnabled(true);
        assertFalse(properties.isEnabled());
        assertTrue(peer.isEnabled());
    }
}
