package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.PropertyRef;

import org.junit.jupiter.api.Test;

class DeviceLayerTest
{
    @Test
    void registeredSettingsCreateLayerDeviceWhoseColourChangeIsHeardUnderItsSettingsKey()
    {
        Descriptors.registerAll();
        final DeviceLayer device = (DeviceLayer) ParameterSource3.forName("device_layer").create();
        final List<Event> events = new ArrayList<>();
        device.addColorListener(e -> events.add((Event) e));

        device.setColor(Color.NEUTRAL);
        // A newly built colour equal to NEUTRAL is no change: one event, and the stored colour
        // stays the NEUTRAL instance.
        device.setColor(new Color(0.5f, 0.5f, 0.5f));

        assertEquals(1, events.size());
        assertSame(Color.NEUTRAL, device.getColor());
        assertEquals(DeviceSettings.INSTANCE.getColorId(), ((PropertyRef) events.get(0).getReference()).getKey());
        // copyNode returns this same device rather than a new one.
        assertSame(device, device.copyNode());
    }
}
