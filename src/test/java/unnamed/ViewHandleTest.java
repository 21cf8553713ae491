package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ViewHandleTest
{
    @Test
    void titleChangeReachesItsListenerAndTheViewIsSeparate()
    {
        Descriptors.registerAll();
        final ViewHandle layer = (ViewHandle) ParameterSource3.forName("layer").create();
        final List<Event> events = new ArrayList<>();
        layer.addTitleListener(e -> events.add((Event) e));
        layer.setTitle("Drums");
        // The repeated equal title fires nothing. The single event carries the default title as
        // its old value and the title property as its reference.
        layer.setTitle("Drums");
        assertEquals(1, events.size());
        assertEquals("Untitled Layer", events.get(0).getOldValue());
        assertEquals(layer.getTitleProperty(), events.get(0).getReference());
        final ViewHandle view = layer.createView();
        assertNotSame(layer, view);
        assertEquals("Drums", view.getTitle());
        // Renaming the view leaves the layer's title at "Drums".
        view.setTitle("Bass");
        assertEquals("Drums", layer.getTitle());
    }

    @Test
    void titleRejectsNull()
    {
        final ViewHandle layer = new ViewHandle();
        // AssertionError only arises when the JVM runs with assertions enabled.
        assertThrows(AssertionError.class, () -> layer.setTitle(null));
    }
}
