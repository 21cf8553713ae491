package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.ramona.core.ChangeGuard;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class Track3Test
{
    @Test
    void themeValueProviderRecordsNotifiesAndCopiesItsPorts()
    {
        final Track3 provider = TrackNode.create().getValueProvider();
        final Gain port = Gain.create("Outline", 3.0);
        final List<Event> events = new ArrayList<>();
        provider.addInputPortListener(e -> events.add((Event) e));

        // begin and end around the set scope the recorded change, and getChanges is read after
        // end.
        ChangeGuard.begin(provider);
        provider.setInputPort(port);
        ChangeGuard.end(provider);

        assertSame(Schema.INSTANCE.inputPortProperty(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        assertSame(port, events.get(0).getNewValue());
        // Setting the port takes ownership of it: the provider becomes its parent.
        assertSame(provider, port.getParentNode());

        final Track3 copy = provider.copy();
        assertNotSame(provider, copy);
        // Copying copies the owned port too, so the copy gets a different object with the same
        // corner radius.
        assertNotSame(port, copy.getInputPort());
        assertEquals(3.0, copy.getInputPort().getCornerRadius());
        // Clearing the copy's port leaves the original's port in place.
        copy.setInputPort(null);
        assertSame(port, provider.getInputPort());
    }

    @Test
    void sharedSourceIsNotTakenOver()
    {
        // The source is shared, not owned: unlike the input port, setting it does not change its
        // parent.
        final Track3 connection = (Track3) Schema.INSTANCE.create();
        final Reference source = Reference.create("Font");
        connection.setSource(source);
        assertSame(source, connection.getSource());
        assertNull(source.getParentNode());
    }
}
