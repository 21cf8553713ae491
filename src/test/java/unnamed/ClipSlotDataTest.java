package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.ChangeGuard;

class ClipSlotDataTest
{
    @Test
    void startTypeSetterRecordsNotifiesAndMarksTheDataAsGiven()
    {
        Descriptors.registerAll();
        final ClipSlotData data = (ClipSlotData) ParameterSource3.forName("clip_slot").create();
        final List<Event> events = new ArrayList<>();
        data.addStartTypeListener(e -> events.add((Event) e));
        // Before any set, the start type counts as not given. Its value is FROM_START, which shows
        // up as the event's old value.
        assertFalse(data.hasStartType());
        ChangeGuard.begin(data);
        data.setStartType(StartType.SYNCED);
        // Repeating the same value is neither notified nor recorded again, so there is one event
        // and one change.
        data.setStartType(StartType.SYNCED);
        ChangeGuard.end(data);
        assertEquals(1, events.size());
        assertSame(StartType.SYNCED, events.get(0).getNewValue());
        assertSame(StartType.FROM_START, events.get(0).getOldValue());
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(ClipSlotKeys.INSTANCE.startTypeKey(), ChangeGuard.getChanges().get(0).getKey());
        // Setting the start type marks only that field as given; mode stays not given.
        assertTrue(data.hasStartType());
        assertFalse(data.hasMode());
    }

    @Test
    void copyIsAnIndependentClipSlotData()
    {
        final ClipSlotData data = ClipSlotData.create();
        data.setMuted(true);
        data.setContinuing(true);
        // The copy carries the muted and continuing flags. Changing the copy leaves the original
        // muted.
        final ClipSlotData copy = data.copy();
        assertNotSame(data, copy);
        assertTrue(copy.isMuted());
        assertTrue(copy.isContinuing());
        copy.setMuted(false);
        assertTrue(data.isMuted());
    }
}
