package com.drarovan.flt.widget.theme;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import unnamed.Color;
import unnamed.Descriptors;
import unnamed.ParameterSource3;
import unnamed.Target4;

class CueMarkerTimelineStyleTest
{
    @Test
    void registeredStyleCreatesItsStateWhoseFieldsAreReadAndWrittenById()
    {
        // Registration has to come first so that forId can find the style by its id.
        Descriptors.registerAll();
        final CueMarkerTimelineStyle style = (CueMarkerTimelineStyle) ParameterSource3.forId(3262);
        final CueMarkerTimelineState state = (CueMarkerTimelineState) style.create();
        final Target4 color = Target4.create("Loop", Color.WHITE);

        style.setValue(state, 9474, color);

        assertSame(color, style.getValue(state, 9474));
        assertSame(color, state.getColor9474());
        // Ids outside the style's fields throw rather than returning null.
        assertThrows(IllegalArgumentException.class, () -> style.getValue(state, 1));
    }
}
