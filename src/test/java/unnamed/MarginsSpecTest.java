package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MarginsSpecTest
{
    @Test
    void theRegisteredMarginsKindFindsItsEdgesAndReadsAndWritesSettingsById()
    {
        Descriptors.registerAll();
        final MarginsSpec margins = (MarginsSpec) ParameterSource3.forId(2170);
        assertSame(MarginsSpec.INSTANCE, ParameterSource3.forName("margins"));
        assertSame(margins.getTopEdge(), margins.getParameter(7834));

        final MarginsParams settings = margins.createSettings();
        // Writing under this id sets the right edge, as the getRight check shows.
        margins.setValue(settings, 7833, 12);
        assertEquals(12, margins.getValue(settings, 7833));
        assertEquals(12, settings.getRight());

        final List<Object> events = new ArrayList<>();
        margins.addListener(settings, 7833, event -> events.add(event));
        // Lowering the max to 8, below the stored 12, clamps the value to 8. This fires exactly
        // one event to the listener on that id.
        margins.setMax(settings, 7833, 8);
        assertEquals(8, margins.getValue(settings, 7833));
        assertEquals(1, events.size());

        // An id with no field throws rather than returning a default.
        assertThrows(IllegalArgumentException.class, () -> margins.getValue(settings, 9999));
    }
}
