package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ButtonStateStyleTest
{
    @Test
    void theRegisteredStyleListsItsPropertiesAndSetsAStateById()
    {
        Descriptors.registerAll();
        // The same registered instance is found by id and by name.
        final ButtonStateStyle style = (ButtonStateStyle) ParameterSource3.forId(2189);
        assertSame(ButtonStateStyle.INSTANCE, ParameterSource3.forName("button_state_style"));
        final List properties = style.getSettings().getList();
        // The settings list holds the style's properties, border and icon name among them.
        assertTrue(properties.contains(style.getBorder()) && properties.contains(style.getIconName()));

        final TrackNode theme = TrackNode.create();
        final ButtonState state = style.createState();
        final List<Object> events = new ArrayList<>();
        // The two writes below give this listener one event in all.
        style.addNodeListener(state, 7889, event -> events.add(event));
        style.setNode(state, 7889, theme.getPalette().getTextColor());
        style.setString(state, 7894, "Record");

        assertSame(theme.getPalette().getTextColor(), style.readNode(state, 7889));
        assertEquals("Record", style.readString(state, 7894));
        assertEquals(1, events.size());
        // A string property read as a double is refused.
        assertThrows(IllegalArgumentException.class, () -> style.readDouble(state, 7894));
    }
}
