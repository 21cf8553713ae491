package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ParameterViewTest
{
    private static ObservableParameter5ParameterView create()
    {
        Descriptors.registerAll();
        return (ObservableParameter5ParameterView) ParameterSource3.forName("parameter_view").create();
    }

    /**
     * A strong target is adopted by the view and detached again when it is replaced.
     */
    @Test
    void strongTargetIsAdoptedAndReleased()
    {
        final ObservableParameter5ParameterView view = create();
        final List<Event> events = new ArrayList<>();
        view.addTargetListener(e -> events.add((Event) e));
        final ParameterValue2 first = new ParameterValue2();
        // Setting the target makes the view its parent.
        view.setTarget(first);
        assertSame(view, first.getParentNode());
        // Replacing the target releases the first one.
        view.setTarget(new ParameterValue2());
        assertNull(first.getParentNode());
        assertEquals(2, events.size());
        // The second event carries the released target as its old value.
        assertSame(first, events.get(1).getOldValue());
    }

    @Test
    void copyOwnsACopyOfTheTarget()
    {
        final ObservableParameter5ParameterView view = create();
        view.setTarget(new ParameterValue2());
        view.setValue(9);
        // getView() is expected to return a separate copy of the view.
        final ObservableParameter5ParameterView copy = (ObservableParameter5ParameterView) view.getView();
        assertNotSame(view, copy);
        assertEquals(9, copy.getValue());
        assertNotNull(copy.getTarget());
        // The copy gets its own copy of the target rather than sharing it.
        assertNotSame(view.getTarget(), copy.getTarget());
        // The copied target's parent is the copy, not the source view.
        assertSame(copy, copy.getTarget().getParentNode());
    }
}
