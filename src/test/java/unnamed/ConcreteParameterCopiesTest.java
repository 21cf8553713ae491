package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.ramona.core.ChangeGuard;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConcreteParameterCopiesTest
{
    @Test
    void registeredKindsCreateNodesWhoseSettersAreRecordedAndHeardAndWhoseCopiesAreSeparate()
    {
        Descriptors.registerAll();
        // One list is shared by all three nodes, so events 0, 1 and 2 come from the paged, primary
        // and signal nodes in that order.
        final List<Event> events = new ArrayList<>();

        final Parameter44 paged = (Parameter44) ParameterSource3.forName("paged_parameter").create();
        paged.addValueListener(e -> events.add((Event) e));
        ChangeGuard.begin(paged);
        // Setting 40 is stored and reported as 25.
        paged.setValue(40);
        ChangeGuard.end(paged);
        assertSame(Parameter44Definition.INSTANCE.valueProperty(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(25, events.get(0).getNewValue());
        final Parameter44 pagedCopy = (Parameter44) paged.copy();
        assertNotSame(paged, pagedCopy);
        assertEquals(25, pagedCopy.getIntValue());
        // reset sets the copy to -1 and leaves the original at 25.
        pagedCopy.reset();
        assertEquals(-1, pagedCopy.getIntValue());
        assertEquals(25, paged.getIntValue());

        final CoreView primary = (CoreView) ParameterSource3.forName("primary_parameter").create();
        primary.addPrimaryListener(e -> events.add((Event) e));
        // Called outside a ChangeGuard block, the change list still holds just its one earlier
        // entry, though the event is heard.
        primary.setPrimaryValueFromUser(7);
        assertEquals(1, ChangeGuard.getChanges().size());
        assertEquals(7, events.get(1).getNewValue());
        final CoreView primaryCopy = (CoreView) primary.copy();
        assertNotSame(primary, primaryCopy);
        assertEquals(7, primaryCopy.getPrimaryValue());
        primaryCopy.setPrimaryValueFromUser(3);
        assertEquals(7, primary.getPrimaryValue());

        final SignalSnapshot signal = (SignalSnapshot) ParameterSource3.forName("signal_node").create();
        signal.addMainSourceListener(e -> events.add((Event) e));
        final MultiParameterValue source = new MultiParameterValue();
        ChangeGuard.begin(signal);
        signal.setMainSource(source);
        ChangeGuard.end(signal);
        assertSame(ParamIds.INSTANCE.mainSourceId(), ChangeGuard.getChanges().get(0).getKey());
        assertSame(source, events.get(2).getNewValue());
        // The snapshot gets its own copy of the main source, parented to the snapshot. The
        // original source keeps the signal node as its parent.
        final SignalSnapshot signalCopy = signal.createSnapshot();
        assertNotSame(signal, signalCopy);
        assertNotSame(source, signalCopy.getMainSource());
        assertSame(signalCopy, signalCopy.getMainSource().getParent());
        assertSame(signal, source.getParent());
    }
}
