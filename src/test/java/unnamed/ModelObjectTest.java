package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.ramona.core.ModelObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ModelObjectTest
{
    private static BasicModelObject create()
    {
        // Called on every create, so registering again must be harmless.
        Descriptors.registerAll();
        return (BasicModelObject) ParameterSource3.forName("model_object").create();
    }

    @Test
    void strongPortIsOwnedAndReleasedWhenReplaced()
    {
        final BasicModelObject object = create();
        final BasicModelObject first = create();
        final BasicModelObject second = create();
        final List<Object> events = new ArrayList<>();
        object.addLeftPortListener(events::add);
        object.setLeftPort(first);
        // Setting the same port again fires nothing. The two events are for the first and the
        // second port.
        object.setLeftPort(first);
        assertSame(object, first.getParent());
        object.setLeftPort(second);
        assertSame(object, second.getParent());
        // Replacing a port releases the old one, clearing its parent.
        assertNull(first.getParent());
        assertEquals(2, events.size());
    }

    @Test
    void copyIsAnEqualSeparateObject()
    {
        final BasicModelObject object = create();
        object.setEnabled(true);
        object.setValue("gain");
        // The copy is a separate object that keeps the enabled flag and the value.
        final ModelObject copy = object.copy();
        assertNotSame(object, copy);
        assertTrue(((BasicModelObject) copy).isEnabled());
        assertEquals("gain", ((BasicModelObject) copy).getValue());
    }
}
