package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static unnamed.ModelTestSupport.create;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ObservableParameter2CopyTest
{
    @Test
    void strongReferenceIsOwnedNotifiedAndTheCopyIsSeparate()
    {
        final AbstractObservableParameter2 parameter = create("default");
        final List<Event> events = new ArrayList<>();
        parameter.addReferenceListener(e -> events.add((Event) e));
        final Target4 first = Target4.create("First", Color.DEFAULT);
        final Target4 second = Target4.create("Second", Color.DEFAULT);
        // Each set of a different target notifies. The replaced target loses its parent, and the
        // new one gains the parameter.
        parameter.setReferenceValue(first);
        parameter.setReferenceValue(second);
        assertSame(parameter, second.getParentNode());
        assertNull(first.getParentNode());
        assertEquals(2, events.size());
        assertSame(first, events.get(1).getOldValue());

        parameter.setPrimaryValue(0.75);
        // duplicate gives a separate parameter carrying 0.75; changing the copy's primary value
        // leaves the original at 0.75.
        final AbstractObservableParameter2 copy = (AbstractObservableParameter2) parameter.duplicate();
        assertNotSame(parameter, copy);
        assertEquals(0.75, copy.getPrimaryValue());
        copy.setPrimaryValue(0.1);
        assertEquals(0.75, parameter.getPrimaryValue());
    }
}
