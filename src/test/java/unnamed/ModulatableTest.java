package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarovan.flt.document.core.master.device.DeviceChain;
import com.drarovan.ramona.core.ChangeGuard;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ModulatableTest
{
    /** A device chain that modulates, as modulator devices do. */
    static class ModulatorChain extends DeviceChain implements ModulationSource
    {
    }

    @Test
    void sourceChangeIsRecordedAndHeardOnlyWhenItChanges()
    {
        Descriptors.registerAll();
        final ModulatableDuplicable modulatable = new ModulatableDuplicable();
        final ModulatorChain source = new ModulatorChain();
        final List<Object> events = new ArrayList<>();
        modulatable.addChangeListener(events::add);
        // This bracket is opened for the node itself, unlike the one in ModelTestSupport.
        ChangeGuard.begin(modulatable);
        modulatable.setValue(source);
        // The same source again records nothing, so there is one change and one event.
        modulatable.setValue(source);
        ChangeGuard.end(modulatable);
        assertEquals(1, ChangeGuard.getChanges().size());
        assertSame(ValueContext.DEFAULT.getProperty(), ChangeGuard.getChanges().get(0).getKey());
        assertEquals(1, events.size());
        assertSame(source, modulatable.getValue());
    }

    @Test
    void sourceThatDoesNotModulateIsRefused()
    {
        final ModulatableDuplicable modulatable = new ModulatableDuplicable();
        // A chain that is not a ModulationSource is refused with AssertionError, and the value
        // stays null.
        assertThrows(AssertionError.class, () -> modulatable.setValue(new DeviceChain()));
        assertNull(modulatable.getValue());
    }

    @Test
    void copyIsASeparateModulatable()
    {
        final ModulatableDuplicable modulatable = new ModulatableDuplicable();
        // The copy has the same concrete class but is a separate object.
        final Duplicable copy = modulatable.copy();
        assertNotSame(modulatable, copy);
        assertEquals(ModulatableDuplicable.class, copy.getClass());
    }
}
