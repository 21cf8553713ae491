package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DefaultMarkerTest
{
    private static DefaultMarker create()
    {
        Descriptors.registerAll();
        return (DefaultMarker) ParameterSource3.forName("marker").create();
    }

    @Test
    void sizeListenerHearsOnlyRealChanges()
    {
        final DefaultMarker marker = create();
        final List<Object> events = new ArrayList<>();
        marker.addSizeListener(events::add);
        marker.setSize(7);
        // Setting the same size again notifies nobody.
        marker.setSize(7);
        assertEquals(7, marker.getSize());
        assertEquals(1, events.size());
    }

    @Test
    void copyIsAnEqualSeparateMarker()
    {
        final DefaultMarker marker = create();
        marker.setSize(2);
        // The copy has DOTS style and size 2, and changing its size leaves the original at 2.
        final DefaultMarker copy = (DefaultMarker) marker.copy();
        assertNotSame(marker, copy);
        assertSame(DotStyle.DOTS, copy.getDotStyle());
        assertEquals(2, copy.getSize());
        copy.setSize(3);
        assertEquals(2, marker.getSize());
    }
}
