package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.ramona.core.PropertyRef;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TrackTest
{
    @Test
    void registeredDescriptorCreatesTrackWhoseSetterNotifiesAndWhoseCopyIsSeparate()
    {
        Descriptors.registerAll();
        final TrackDescriptor descriptor = (TrackDescriptor) ParameterSource3.forName("track");
        final Track track = (Track) descriptor.create();
        final List<Object> events = new ArrayList<>();
        track.addMutedListener(events::add);

        track.setMuted(true);
        track.setMuted(true);
        // Renaming is a different property, so the muted listener must not hear it.
        track.setName("Bass");

        assertEquals(1, events.size());
        final Event event = (Event) events.get(0);
        assertSame(descriptor.getMutedField(), ((PropertyRef) event.getReference()).getKey());
        assertEquals(true, event.getNewValue());
        assertEquals(false, event.getOldValue());

        // The duplicate keeps every field and shares the same descriptor as its kind.
        final Track copy = track.duplicate();
        assertNotSame(track, copy);
        assertTrue(copy.isMuted());
        assertEquals("Bass", copy.getName());
        assertSame(descriptor, copy.getKind());
        // Unmuting the copy neither changes the original nor fires the original's listener.
        copy.setMuted(false);
        assertTrue(track.isMuted());
        assertEquals(1, events.size());
    }
}
