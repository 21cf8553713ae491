package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LimitationsMenuBarItemWidgetTest
{
    /**
     * Field id that the type's accessors and listener take for the beyond-limits flag.
     */
    private static final int IS_BEYOND_LIMITS = 8755;

    @Test
    void notifiesOnlyWhenTheLimitStateChanges()
    {
        final LimitationsMenuBarItemType type = LimitationsMenuBarItemType.INSTANCE;
        final LimitationsMenuBarItemWidget widget = (LimitationsMenuBarItemWidget) type.create();
        final List<Object> events = new ArrayList<>();
        type.addFieldListener(widget, IS_BEYOND_LIMITS, events::add);

        // The flag starts off.
        assertFalse(type.getBooleanField(widget, IS_BEYOND_LIMITS));
        type.writeBooleanProperty(widget, IS_BEYOND_LIMITS, true);
        // Writing the same value again is no change and sends no event.
        type.writeBooleanProperty(widget, IS_BEYOND_LIMITS, true);

        // getValue reads the same flag as field id 8755.
        assertTrue(widget.getValue());
        assertEquals(1, events.size());
    }

    @Test
    void unknownFieldIdIsRejected()
    {
        final LimitationsMenuBarItemType type = LimitationsMenuBarItemType.INSTANCE;
        final LimitationsMenuBarItemWidget widget = (LimitationsMenuBarItemWidget) type.create();

        // An unknown id throws rather than being ignored.
        assertThrows(IllegalArgumentException.class, () -> type.writeBooleanProperty(widget, 1, true));
    }
}
