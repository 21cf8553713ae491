package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ColoredControlTest
{
    @Test
    void createdControlOwnsItsViewAndTellsListenersOfItsActiveState()
    {
        final ControlCore control = (ControlCore) ControlEnvironment.INSTANCE.create();
        final List<Object> events = new ArrayList<>();
        control.addActiveListener(event -> events.add(event));

        // The second set repeats true, so listeners hear only one change.
        control.setActive(true);
        control.setActive(true);

        assertSame(control, ((ColoredControlView) control.getView()).getControl());
        assertTrue(control.isActive());
        assertEquals(1, events.size());
        // copyAsNode keeps the active state. The copy gets its own view, which points at the copy
        // and not the original.
        final ControlCore copy = (ControlCore) control.copyAsNode();
        assertNotSame(control, copy);
        assertTrue(copy.isActive());
        assertSame(copy, ((ColoredControlView) copy.getView()).getControl());
    }
}
