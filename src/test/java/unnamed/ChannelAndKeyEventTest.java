package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ChannelAndKeyEventTest
{
    @Test
    void byIdWriteKeepsTheLowByteAndNotifies()
    {
        Descriptors.registerAll();
        final ChannelAndKeyEvent type = (ChannelAndKeyEvent) ParameterSource3.forId(4637);
        // The getter and the id lookup give the same parameter object.
        assertSame(type.getKeyParameter(), type.getParameter(13437));
        final ChannelAndKeyState state = (ChannelAndKeyState) type.create();
        final List<Object> events = new ArrayList<>();
        type.setWrapperField(state, 13436, events::add);
        // Only the low byte is kept, and it is read back signed: 200 - 256 = -56.
        type.setByteValue(state, 13436, 200);
        assertEquals(-56, type.getIntValueForNode(state, 13436));
        assertEquals(1, events.size());
        // An id the type does not handle is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> type.getIntValueForNode(state, 13438));
    }
}
