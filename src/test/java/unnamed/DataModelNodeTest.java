package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.document.core.master.device.ControllerBinding;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DataModelNodeTest
{
    private static DataModelNode create()
    {
        Descriptors.registerAll();
        return (DataModelNode) ParameterSource3.forName("data_model").create();
    }

    @Test
    void registeredKindCreatesModelWhoseRealChangesReachListeners()
    {
        final DataModelNode model = create();
        final List<Event> events = new ArrayList<>();
        model.addValueListener(e -> events.add((Event) e));
        // The value starts null, so the first set is a change with old value null; setting the
        // same instance again is not.
        model.setValue(EmptyListValue.getInstance());
        model.setValue(EmptyListValue.getInstance());
        assertEquals(1, events.size());
        assertSame(EmptyListValue.getInstance(), events.get(0).getNewValue());
        assertNull(events.get(0).getOldValue());
        // The event's reference is a PropertyRef keyed by the context's value source.
        assertSame(DataModelContext.INSTANCE.getValueSource(),
            ((com.drarovan.ramona.core.PropertyRef) events.get(0).getReference()).getKey());

        // The clone is a new DataModelNode that does not carry the value: its value is null.
        final Object owner = model.clone();
        assertTrue(owner instanceof DataModelNode);
        assertNotSame(model, owner);
        assertNull(((DataModelNode) owner).getValue());
    }

    @Test
    void boundBindingIsOwnedByTheModelAndReleasedWhenReplaced()
    {
        final DataModelNode model = create();
        final ControllerBinding first = new ControllerBinding();
        final ControllerBinding second = new ControllerBinding();
        // The binding becomes a child of the model, held in the parameter source field; a replaced
        // binding loses its parent.
        model.setBinding(first);
        assertSame(model, first.getParentNode());
        assertSame(DataModelContext.INSTANCE.getParameterSource(), first.getParentField());
        model.setBinding(second);
        assertNull(first.getParentNode());
        assertSame(model, second.getParentNode());
    }

    @Test
    void objectEventGoesToTheModelsEventListeners()
    {
        final DataModelNode model = create();
        final List<Object> seen = new ArrayList<>();
        model.addEventListener(seen::add);
        // The object is wrapped in a ModelEvent whose origin is the model, and it goes to each
        // event listener once.
        model.fireObjectEvent("clip");
        assertEquals(1, seen.size());
        assertSame(model, ((ModelEvent) seen.get(0)).getOrigin());
        assertEquals("clip", ((ModelEvent) seen.get(0)).getObject());
    }
}
