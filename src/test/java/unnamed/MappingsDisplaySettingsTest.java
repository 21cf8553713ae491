package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MappingsDisplaySettingsTest
{
    @Test
    void expandedFieldIsReachedByIdAndListedAsParameter()
    {
        final MappingsDisplaySettings settings = MappingsDisplaySettings.INSTANCE;
        // Registered before use so the settings are known by id.
        ParameterSource3.register(settings);
        assertTrue(settings.getParameters().contains(settings.getExpandedSetting()));
        final MappingsDisplayItem item = (MappingsDisplayItem) settings.create();
        // The flag written under a field id must read back under the same id.
        settings.applyValue(item, 5908, true);
        assertTrue(settings.readFlag(item, 5908));
    }

    @Test
    void unknownFieldIdFails()
    {
        final MappingsDisplayItem item = new MappingsDisplayItem();
        // An id that matches no field throws instead of yielding a default.
        assertThrows(IllegalArgumentException.class, () -> MappingsDisplaySettings.INSTANCE.readFlag(item, 7));
    }
}
