package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ModelBases2Test
{
    @Test
    void levelIsClampedBeforeListenersSeeIt()
    {
        final AdapterView view = (AdapterView) ValueKind.INSTANCE.create();
        final List<Event> events = new ArrayList<>();
        view.addLevelListener(e -> events.add((Event) e));
        // 200 is above the range and is clamped to 110 before any listener runs. The event carries
        // 110, with old value 36, the starting level.
        view.setLevel(200);
        assertEquals(110, view.getLevel());
        assertEquals(1, events.size());
        assertEquals(110, ((Number) events.get(0).getNewValue()).intValue());
        assertEquals(36, ((Number) events.get(0).getOldValue()).intValue());
    }

    @Test
    void flagParameterSnapshotIsAnEqualSeparateNode()
    {
        final Parameter21 parameter = (Parameter21) Parameter21Type.INSTANCE.create();
        parameter.setValue(7);
        // The snapshot has the same class and value but its own state.
        final Parameter21 copy = parameter.newSnapshot();
        assertNotSame(parameter, copy);
        assertSame(Parameter21.class, copy.getClass());
        assertEquals(7, copy.getValue());
        copy.setValue(3);
        // Writing 3 to the copy must leave the original at 7.
        assertEquals(7, parameter.getValue());
    }

    @Test
    void padSettingsNotifyOnlyWhenTheValueChanges()
    {
        final SettingsModel settings = (SettingsModel) SettingsSchema.INSTANCE.create();
        final List<Event> events = new ArrayList<>();
        settings.addPadRowsListener(e -> events.add((Event) e));
        // 4 is already the value held, so this fires nothing. The one event is the change from 4
        // to 8.
        settings.setPadRows(4);
        settings.setPadRows(8);
        assertEquals(1, events.size());
        assertEquals(8, events.get(0).getNewValue());
        assertEquals(4, events.get(0).getOldValue());
    }

    @Test
    void stepParameterMovesToItsNewOwningNote()
    {
        final ParameterHost6 first = (ParameterHost6) ParameterDescriptors.INSTANCE.create();
        final ParameterHost6 second = (ParameterHost6) ParameterDescriptors.INSTANCE.create();
        final ParameterSnapshot2 step = new ParameterSnapshot2();
        step.setOwner(first);
        // Giving the step a new owner takes it out of the first owner's list and sets its parent
        // node to the second.
        step.setOwner(second);
        assertEquals(List.of(), first.getParameters());
        assertEquals(List.of(step), second.getParameters());
        assertSame(second, step.getParentNode());
    }

    @Test
    void timedParameterCopiesAsAParameterNode()
    {
        final Parameter30 parameter = (Parameter30) ParameterDescriptor4.INSTANCE.create();
        parameter.setLevel(0.5F);
        // Though typed as ParameterNode, the copy keeps its concrete class and its level.
        final ParameterNode copy = parameter.copyAsBase();
        assertTrue(copy instanceof Parameter30);
        assertNotSame(parameter, copy);
        assertEquals(0.5F, ((Parameter30) copy).getLevel());
    }
}
