package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ValueParameter3Test
{
    private static ValueParameter3 create()
    {
        // Registration comes first so that the name lookup can find the descriptor.
        Descriptors.registerAll();
        return (ValueParameter3) ParameterSource3.forName("boolean_action_value").create();
    }

    @Test
    void settingTheValueNotifiesOnlyRealChanges()
    {
        final ValueParameter3 value = create();
        final List<Object> events = new ArrayList<>();
        value.addValueListener(events::add);
        value.assignValue(BooleanAction.TOGGLE);
        // Assigning an equal value again must not notify, so only one event is expected.
        value.assignValue(BooleanAction.TOGGLE);
        assertEquals(BooleanAction.TOGGLE, value.getValue());
        assertEquals(1, events.size());
    }

    @Test
    void copyIsAnEqualSeparateValue()
    {
        final ValueParameter3 value = create();
        value.assignValue(BooleanAction.SET_TO_TRUE);
        final ValueParameter3 copy = value.createSnapshot();
        assertNotSame(value, copy);
        assertEquals(BooleanAction.SET_TO_TRUE, copy.getValue());
        // Changing the snapshot must leave the original at SET_TO_TRUE.
        copy.assignValue(BooleanAction.TOGGLE);
        assertEquals(BooleanAction.SET_TO_TRUE, value.getValue());
    }
}
