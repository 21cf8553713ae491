package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.ramona.core.ChangeGuard;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SettingNodeTest
{
    @Test
    void sizeIsClampedToItsRangeBeforeItIsRecordedAndListenersHearOfIt()
    {
        Descriptors.registerAll();
        final SettingNode node = (SettingNode) ParameterSource3.forName("setting_node").create();
        final List<Object> events = new ArrayList<>();
        node.addSizeListener(events::add);

        ChangeGuard.begin();
        // 5 is below the range and is stored as 12.
        node.setSize(5);
        // 200 is above the range and is stored as 128.
        node.setSize(200);
        ChangeGuard.end();

        assertEquals(128, node.getSize());
        // Both calls are recorded, because each actually changes the value.
        assertEquals(2, ChangeGuard.getChanges().size());
        assertSame(SettingType.INSTANCE.sizeProperty(), ChangeGuard.getChanges().get(0).getKey());
        // The recorded value is the clamped 12, not the 5 that was passed in.
        assertEquals(12, ChangeGuard.getChanges().get(0).getValue());
        assertEquals(2, events.size());
        assertEquals(12, ((Event) events.get(0)).getNewValue());
        // The size starts at 36, so the first event goes from 36 to 12.
        assertEquals(36, ((Event) events.get(0)).getOldValue());
        assertEquals(128, ((Event) events.get(1)).getNewValue());
    }
}
