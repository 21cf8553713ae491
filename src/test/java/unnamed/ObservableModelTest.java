package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.ChangeGuard;

class ObservableModelTest
{
    @Test
    void valueModeSetterRecordsTheChangeAndNotifiesWithNewAndOldValue()
    {
        Descriptors.registerAll();
        final ObservableValue value = (ObservableValue) ParameterSource3.forName("value_mode").create();
        final List<Event> events = new ArrayList<>();
        value.addValueListener(e -> events.add((Event) e));
        ChangeGuard.begin(value);
        // Setting PARENT produces no event, so PARENT is the starting value. Only the switch to
        // SCALAR is heard and recorded, with PARENT as the old value.
        value.setValue(ValueMode.PARENT);
        value.setValue(ValueMode.SCALAR);
        ChangeGuard.end(value);
        assertEquals(1, events.size());
        assertSame(ValueMode.SCALAR, events.get(0).getNewValue());
        assertSame(ValueMode.PARENT, events.get(0).getOldValue());
        // The reference is compared by equality, so a freshly created value view is expected to
        // equal the one the event carries.
        assertEquals(value.createValueView(), events.get(0).getReference());
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(ValueModeType.INSTANCE.getValueField(), ChangeGuard.getChanges().get(0).getKey());
    }

    @Test
    void liveHandleParameterTakesListenersUntilItIsDisposed()
    {
        Descriptors.registerAll();
        final Parameter35 parameter = (Parameter35) ParameterSource3.forName("handle_parameter").create();
        final List<Event> events = new ArrayList<>();
        parameter.addScaleListener(e -> events.add((Event) e));
        // The old value shows that a new handle parameter starts with scale 1.0.
        parameter.setScale(2.5);
        assertEquals(1, events.size());
        assertEquals(2.5, events.get(0).getNewValue());
        assertEquals(1.0, events.get(0).getOldValue());
        parameter.dispose();
    }

    @Test
    void snapshotIsAnIndependentLabeledParameter()
    {
        Descriptors.registerAll();
        final Parameter33 parameter = (Parameter33) ParameterSource3.forName("labeled_parameter").create();
        parameter.setLabel("Cutoff");
        parameter.setSelectedIndex(3);
        // The snapshot keeps the exact class, the label and the selected index. Relabelling the
        // snapshot must leave the source's label as it was.
        final Parameter33 copy = parameter.snapshot();
        assertNotSame(parameter, copy);
        assertSame(Parameter33.class, copy.getClass());
        assertEquals("Cutoff", copy.getLabel());
        assertEquals(3, copy.getSelectedIndex());
        copy.setLabel("Resonance");
        assertEquals("Cutoff", parameter.getLabel());
    }

    @Test
    void boundTargetIsOwnedUntilItIsReplaced()
    {
        Descriptors.registerAll();
        final ParameterHandle parameter = (ParameterHandle) ParameterSource3.forName("bound_parameter").create();
        final Target4 first = Target4.create("First", Color.DEFAULT);
        final Target4 second = Target4.create("Second", Color.DEFAULT);
        final List<Event> events = new ArrayList<>();
        parameter.addBindingListener(e -> events.add((Event) e));
        // Binding a target makes the parameter its parent. Binding another target detaches the
        // first, and both sets are heard.
        parameter.setBinding(first);
        assertSame(parameter, first.getParentNode());
        parameter.setBinding(second);
        assertSame(parameter, second.getParentNode());
        assertEquals(null, first.getParentNode());
        assertEquals(2, events.size());
        // The second event carries the new target and the replaced one as its old value.
        assertSame(second, events.get(1).getNewValue());
        assertSame(first, events.get(1).getOldValue());
    }
}
