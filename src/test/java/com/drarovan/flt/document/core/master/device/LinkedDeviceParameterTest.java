package com.drarovan.flt.document.core.master.device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Event;

class LinkedDeviceParameterTest
{
    @Test
    void valueIsClampedAndOnlyRealChangesReachListeners()
    {
        LinkedDeviceParameter parameter = (LinkedDeviceParameter) LinkedDeviceParameterType.INSTANCE.create();
        List<Object> values = new ArrayList<>();
        parameter.addValueListener(event -> values.add(((Event) event).getNewValue()));

        // 12 is clamped to 9 and -20 to -9, so the value stays within -9 to 9.
        parameter.setValue(12);
        // 9 equals the clamped value already set, so no event fires and listeners see only 9 and
        // -9.
        parameter.setValue(9);
        parameter.setValue(-20);

        assertEquals(-9, parameter.getValue());
        assertEquals(List.of(9, -9), values);
        // The duplicate is a separate object that keeps the clamped value of -9.
        LinkedDeviceParameter copy = parameter.duplicate();
        assertNotSame(parameter, copy);
        assertEquals(-9, copy.getValue());
    }
}
