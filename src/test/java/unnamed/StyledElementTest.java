package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.flt.widget.theme.MissingFileTheme;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class StyledElementTest
{
    @Test
    void settingTheStyleOwnsTheNewStyleTellsListenersAndReleasesTheOld()
    {
        final ElementCopy element = (ElementCopy) ElementSpec.DEFAULT.create();
        final MissingFileTheme first = TrackNode.create().getMissingFileTheme();
        final MissingFileTheme second = TrackNode.create().getMissingFileTheme();
        final List<Object> events = new ArrayList<>();
        element.addStyleListener(event -> events.add(event));

        element.setStyle(first);
        // Each set reparents the new style to the element and detaches the old one, and both sets
        // notify, giving two events.
        element.setStyle(second);

        assertSame(second, element.getStyle());
        assertSame(element, second.getParentNode());
        assertNull(first.getParentNode());
        assertEquals(2, events.size());
    }
}
