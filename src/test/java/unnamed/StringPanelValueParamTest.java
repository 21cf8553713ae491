package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class StringPanelValueParamTest
{
    @Test
    void containerAccessOfTheElementKindsReachesThePanelValueFields()
    {
        Descriptors.registerAll();
        final Hub type = (Hub) ParameterSource3.forName("string_panel_value");
        final StringPanelValue value = (StringPanelValue) type.create();
        // Fields are reached by numeric id: 6391 feeds getValue, and 6387 is read back through the
        // same container access.
        type.applyStringPropertyForContainer(value, 6391, "Drums");
        type.writeStringPropertyForContainer(value, 6387, "Group");
        assertEquals("Drums", value.getValue());
        assertEquals("Group", type.getStringPropertyForContainer(value, 6387));
        // An id with no field throws IllegalArgumentException instead of returning a value.
        assertThrows(IllegalArgumentException.class, () -> type.getStringPropertyForContainer(value, 6388));
    }
}
