package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static unnamed.ModelTestSupport.create;
import static unnamed.ModelTestSupport.inChange;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.ChangeGuard;

class ModelBases3Test
{
    @Test
    void volumeIsClampedRecordedNotifiedAndCopied()
    {
        final Parameter43 parameter = create("labeled_volume_parameter");
        final List<Event> events = new ArrayList<>();
        parameter.addVolumeListener(e -> events.add((Event) e));
        inChange(() ->
        {
            // 1.7 clamps to the value already held, so it records and fires nothing. -0.3 clamps
            // to 0.0. The three calls therefore give two changes and two events.
            parameter.setVolume(1.7);
            parameter.setVolume(-0.3);
            parameter.setVolume(0.4);
        });
        // The recorded changes stay readable after the change bracket has ended.
        assertEquals(2, ChangeGuard.getChanges().size());
        assertSame(ParameterSet.INSTANCE.volumeField(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(List.of(0.0, 0.4), List.of(events.get(0).getNewValue(), events.get(1).getNewValue()));
        // The copy starts with the clamped 0.4 but is independent of the original.
        final Parameter43 copy = (Parameter43) parameter.copy();
        assertNotSame(parameter, copy);
        assertEquals(0.4, copy.getVolume());
        copy.setVolume(0.1);
        assertEquals(0.4, parameter.getVolume());
    }

    @Test
    void curveAmountIsRecordedNotifiedAndCopied()
    {
        final Parameter46 parameter = create("curve_parameter");
        final List<Event> events = new ArrayList<>();
        parameter.addAmountListener(e -> events.add((Event) e));
        inChange(() -> parameter.setAmount(0.5));
        assertSame(ParameterTypeInfo.INSTANCE.amountIndex(), ChangeGuard.getChanges().get(0).getKey());
        // 3.0 is the amount a new curve parameter starts with.
        assertEquals(3.0, events.get(0).getOldValue());
        final Parameter46 copy = parameter.copy();
        assertNotSame(parameter, copy);
        assertEquals(0.5, copy.getAmount());
    }

    @Test
    void parameterValueFromItsDescriptorRecordsNotifiesAndCopies()
    {
        // Descriptors are registered before a value is created from one.
        Descriptors.registerAll();
        final ParameterValueSnapshot value = ParameterIds.INSTANCE.createParameterValue();
        final List<Event> events = new ArrayList<>();
        value.addValueListener(e -> events.add((Event) e));
        inChange(() -> value.setValue(0.75));
        assertSame(ParameterIds.INSTANCE.valueId(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(0.75, events.get(0).getNewValue());
        // The copy keeps 0.75. Writing 0.25 to it must leave the original unchanged.
        final ParameterValueSnapshot copy = value.createCopy();
        assertNotSame(value, copy);
        assertEquals(0.75, copy.getValue());
        copy.setValue(0.25);
        assertEquals(0.75, value.getValue());
    }

    @Test
    void defaultLayerGainIsRecordedNotifiedAndCopied()
    {
        final DefaultLayer layer = DefaultLayer.createDefault();
        final List<Event> events = new ArrayList<>();
        layer.addGainListener(e -> events.add((Event) e));
        inChange(() -> layer.setGain(2.0));
        assertSame(ParameterContext.INSTANCE.gainProperty(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(2.0, events.get(0).getNewValue());
        // toRemote gives a separate layer that keeps the gain.
        final DefaultLayer copy = layer.toRemote();
        assertNotSame(layer, copy);
        assertEquals(2.0, copy.getGain());
    }

    @Test
    void oscillatorParameterEnabledIsRecordedNotifiedAndCopied()
    {
        final Parameter4Snapshot parameter = create("oscillator_parameter");
        final List<Event> events = new ArrayList<>();
        parameter.addEnabledListener(e -> events.add((Event) e));
        inChange(() -> parameter.setEnabled(true));
        assertSame(ParameterIdRegistry.INSTANCE.getEnabledId(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(true, events.get(0).getNewValue());
        // The copy keeps the enabled state set inside the bracket.
        final Parameter4Snapshot copy = parameter.copy();
        assertNotSame(parameter, copy);
        assertEquals(true, copy.getEnabled());
    }
}
