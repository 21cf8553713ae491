package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static unnamed.ModelTestSupport.create;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ObservableParameter4Test
{
    @Test
    void targetIsOwnedListenersHearTheChangeAndTheCopyIsSeparate()
    {
        final ObservableParameter4 parameter = create("parameter");
        final List<Event> events = new ArrayList<>();
        parameter.addTargetListener(e -> events.add((Event) e));
        final Target4 first = Target4.create("First", Color.DEFAULT);
        final Target4 second = Target4.create("Second", Color.DEFAULT);
        // Replacing the target detaches the first and parents the second. The second event reports
        // both targets.
        parameter.setTarget(first);
        parameter.setTarget(second);
        assertSame(parameter, second.getParentNode());
        assertNull(first.getParentNode());
        assertEquals(2, events.size());
        assertSame(second, events.get(1).getNewValue());
        assertSame(first, events.get(1).getOldValue());

        parameter.setValue(0.25);
        // copy carries the value 0.25, and the copy's later changes never reach the original.
        final ObservableParameter4 copy = (ObservableParameter4) parameter.copy();
        assertNotSame(parameter, copy);
        assertEquals(0.25, copy.getValue());
        copy.setValue(0.5);
        assertEquals(0.25, parameter.getValue());
    }
}
