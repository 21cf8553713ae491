package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.document.core.master.device.TransferFunctions;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ModulationMappingPresetTest
{
    @Test
    void byIdWriteThroughTheSetterNotifiesAndUnknownIdsFail()
    {
        Descriptors.registerAll();
        // The preset is the same instance whether looked up by name or by id.
        final ModulationMappingPreset type = (ModulationMappingPreset) ParameterSource3.forName("device_modulation_mapping_preset");
        assertSame(type, ParameterSource3.forId(765));
        assertSame(type.getAmount(), type.getParameter(3634));
        final ModulationState state = (ModulationState) type.create();
        // A freshly created state holds the default field values.
        assertSame(TransferFunctions.INSTANCE.fromIndex(0), type.getObjectPathField(state, 11340));
        assertTrue(type.getBooleanField(state, 11579));

        final List<Object> events = new ArrayList<>();
        type.setWrapperField(state, 3645, events::add);
        // Writing through the setter notifies the wrapper listener registered under the same id.
        type.setObjectStringValue(state, 3645, "track/1/volume");
        assertEquals("track/1/volume", type.getObjectStringField(state, 3645));
        assertEquals(1, events.size());
        type.setObjectStringField(state, 3645, "track/2/pan");
        // setObjectStringField writes without notifying, so the count stays at one.
        assertEquals(1, events.size());

        // An id with no field throws rather than returning null.
        assertThrows(IllegalArgumentException.class, () -> type.getObjectStringField(state, 3646));
    }
}
