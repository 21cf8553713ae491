package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.ramona.core.ChangeGuard;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class NoteFilterCopyTest
{
    @Test
    void registeredKindCreatesBoundFilterWhoseChangeIsRecordedHeardAndCopiedApart()
    {
        Descriptors.registerAll();
        final NoteFilterCopy filter = (NoteFilterCopy) ParameterSource3.forName("note_filter").create();
        // A freshly created filter already owns its controller, under the controller key, and its
        // input binding.
        assertSame(filter, filter.getController().getParentNode());
        assertSame(NoteFilterSettings.DEFAULT.controllerKey(), filter.getController().getParentField());
        assertSame(filter, filter.getInputBinding().getParentNode());

        final List<Event> events = new ArrayList<>();
        filter.addMutedListener(e -> events.add((Event) e));
        ChangeGuard.begin(filter);
        // Only the first set changes the flag. The repeat must produce no second recorded change
        // and no second event.
        filter.setMuted(true);
        filter.setMuted(true);
        ChangeGuard.end(filter);
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(NoteFilterSettings.DEFAULT.mutedKey(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        assertEquals(Boolean.TRUE, events.get(0).getNewValue());

        final NoteFilterCopy copy = filter.copy();
        assertNotSame(filter, copy);
        assertTrue(copy.isMuted());
        // Changing the copy affects neither the original's flag nor its listeners, so the event
        // count stays at one.
        copy.setMuted(false);
        assertTrue(filter.isMuted());
        assertFalse(copy.isMuted());
        assertEquals(1, events.size());
    }
}
