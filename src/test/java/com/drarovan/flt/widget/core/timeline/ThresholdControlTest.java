package com.drarovan.flt.widget.core.timeline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.SettableValue;

class ThresholdControlTest
{
    @Test
    void readOnlyBindingDropsTheRequestAndFiresNothing()
    {
        final ThresholdControl control = new ThresholdControl();
        final List<Object> heard = new ArrayList<>();
        control.addThresholdListener(heard::add);
        // The binding refuses sets, so setValue must never be reached; a call would land in heard.
        control.bindSetting("is_adjusting_threshold", new SettableValue()
        {
            public boolean isSettable() { return false; }
            public void setValue(Object value) { heard.add(value); }
            public void setDoubleValue(double value) { }
            public void setFloatValue(float value) { }
            public void setIntegerValue(int value) { }
            public void setLongValue(long value) { }
        });

        control.setThresholdAdjusting(true);

        // A refused request leaves the flag false and fires no listener.
        assertFalse(control.isThresholdAdjusting());
        assertEquals(List.of(), heard);
    }
}
