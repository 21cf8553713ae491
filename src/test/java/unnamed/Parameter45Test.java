package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class Parameter45Test
{
    @Test
    void replacingTheTrackOwnsTheNewOneAndReleasesTheOldOneAfterListeners()
    {
        Descriptors.registerAll();
        final Parameter45 parameter = (Parameter45) ParameterSource3.forName("parameter_keys").create();
        final Track first = new Track();
        final Track second = new Track();
        final List<Object> parentsSeen = new ArrayList<>();
        // Records the first track's parent while each event is delivered.
        parameter.addModeListener(event -> parentsSeen.add(first.getParentNode()));

        parameter.setTrackOwner(first);
        // Replacing the track must adopt the new one and detach the old one.
        parameter.setTrackOwner(second);

        assertSame(second, parameter.getTrack());
        assertSame(parameter, second.getParentNode());
        assertSame(ParameterKeys.INSTANCE.trackKey(), second.getParentField());
        assertNull(first.getParentNode());
        // Both events still saw the parameter as the first track's parent, so the old track is
        // released only after the listeners have run.
        assertEquals(List.of(parameter, parameter), parentsSeen);
    }
}
