package com.drarovan.flt.document.core.master.device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.DeviceTarget;
import unnamed.Event;

class DeviceParameterTest
{
    @Test
    void newTargetIsAdoptedAndTheOldOneReleasedAfterListeners()
    {
        PluginCopy parameter = (PluginCopy) DefaultContext.INSTANCE.create();
        DeviceTarget first = new DeviceTarget();
        DeviceTarget second = new DeviceTarget();
        List<Object> parentsSeen = new ArrayList<>();
        // Records the old target's parent as it stands when the listener runs; on the first change
        // there is no old target, so null is recorded.
        parameter.addTargetListener(event -> parentsSeen.add(((DeviceTarget) ((Event) event).getOldValue()) == null
            ? null : ((DeviceTarget) ((Event) event).getOldValue()).getParentNode()));

        parameter.setTarget(first);
        parameter.setTarget(second);

        assertSame(second, parameter.getTarget());
        assertSame(parameter, second.getParentNode());
        // The replaced target is released and no longer has a parent.
        assertNull(first.getParentNode());
        // The listener of the second change still saw the old target in place.
        assertEquals(2, parentsSeen.size());
        // During the second change the first target still belonged to the parameter, so it is
        // released only after the listeners run.
        assertSame(parameter, parentsSeen.get(1));
    }

    @Test
    void channelIsClampedToTheMidiRange()
    {
        PluginCopy parameter = new PluginCopy();
        List<Object> values = new ArrayList<>();
        parameter.addChannelListener(event -> values.add(((Event) event).getNewValue()));

        // The channel is clamped to 1..16: 20 becomes 16 and 0 becomes 1.
        parameter.setChannel(20);
        parameter.setChannel(0);

        assertEquals(1, parameter.getChannel());
        assertEquals(List.of(16, 1), values);
    }
}
