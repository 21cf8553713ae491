package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.ramona.core.ChangeGuard;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DeviceCopyTest
{
    private static DeviceCopy create()
    {
        Descriptors.registerAll();
        return (DeviceCopy) ParameterSource3.forName("lane_device").create();
    }

    @Test
    void replacedLaneIsRecordedNotifiedAndTheOldOneDetached()
    {
        final DeviceCopy device = create();
        // A new device already owns a main lane, held in the main lane field.
        final LaneParameter first = device.getMainLane();
        assertSame(device, first.getParentNode());
        assertSame(DeviceFields.INSTANCE.mainLaneField(), first.getParentField());

        final LaneParameter second = new LaneParameter();
        final List<Event> events = new ArrayList<>();
        device.addMainLaneListener(e -> events.add((Event) e));
        // The replacement inside begin/end is recorded as one change keyed by the main lane field.
        ChangeGuard.begin(device);
        device.setMainLane(second);
        ChangeGuard.end(device);

        assertSame(DeviceFields.INSTANCE.mainLaneField(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        // The event's old value is the replaced lane, which then has no parent, while the new lane
        // is parented to the device.
        assertSame(first, events.get(0).getOldValue());
        assertSame(device, second.getParentNode());
        assertNull(first.getParentNode());
    }

    @Test
    void duplicateIsAnEqualDeviceWithItsOwnLanes()
    {
        final DeviceCopy device = create();
        device.getMainLane().setValue(5);
        // The duplicate has its own lane, parented to the copy; changing that lane to 2 leaves the
        // original at 5.
        final DeviceCopy copy = device.duplicate();
        assertNotSame(device, copy);
        assertNotSame(device.getMainLane(), copy.getMainLane());
        assertSame(copy, copy.getMainLane().getParentNode());
        assertEquals(5, copy.getMainLane().getValue());
        copy.getMainLane().setValue(2);
        assertEquals(5, device.getMainLane().getValue());
    }
}
