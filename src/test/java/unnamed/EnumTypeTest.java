package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class EnumTypeTest
{
    @Test
    void registeredEnumDescriptorMapsIdsToItsValues()
    {
        Descriptors.registerAll();
        // The numeric id resolves to the same singleton as the enum descriptor.
        final EnumType type = (EnumType) ParameterSource3.forId(1272);
        assertSame(DeviceViewModeSetting.INSTANCE, type);
        assertSame(DeviceViewMode.PLUGIN_WINDOW, type.getValue(1));
        assertEquals(1, type.getValueId(DeviceViewMode.PLUGIN_WINDOW));
        assertEquals("Plug-in Window", type.getLabel(DeviceViewMode.PLUGIN_WINDOW));
        // An unmapped id and a value from a different enum both throw rather than yield a result.
        assertThrows(IllegalArgumentException.class, () -> type.getValue(2));
        assertThrows(IllegalArgumentException.class, () -> type.getValueId(RelativePosition.BEFORE));
    }
}
