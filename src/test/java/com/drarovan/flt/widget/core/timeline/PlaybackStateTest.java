package com.drarovan.flt.widget.core.timeline;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.Event;
import unnamed.SettableDoubleValue;

class PlaybackStateTest
{
    @Test
    void positionListenersHearOnlyRealChanges()
    {
        final PlaybackState state = new PlaybackState();
        final List<Object> heard = new ArrayList<>();
        state.addPositionListener(e -> heard.add(((Event) e).getNewValue()));

        state.setPosition(2.0);
        // Setting the same value again must not notify a second time.
        state.setPosition(2.0);

        assertEquals(List.of(2.0), heard);
        assertEquals(2.0, state.getPosition());
    }

    @Test
    void boundPositionGoesToTheBindingWhenSettable()
    {
        final PlaybackState state = new PlaybackState();
        final List<Double> set = new ArrayList<>();
        final boolean[] settable = { true };
        state.bindSetting("playback_position", new SettableDoubleValue()
        {
            public boolean isSettable() { return settable[0]; }
            public void setValue(Object value) { }
            public void setDoubleValue(double value) { set.add(value); }
            public void setFloatValue(float value) { }
            public void setIntegerValue(int value) { }
            public void setLongValue(long value) { }
        });

        state.setPosition(3.0);
        // Once the binding refuses sets, the request is dropped.
        settable[0] = false;
        state.setPosition(4.0);

        assertEquals(List.of(3.0), set);
        // While bound, the state keeps no position of its own, so it still reads -1.0 after both
        // calls.
        assertEquals(-1.0, state.getPosition());
    }
}
