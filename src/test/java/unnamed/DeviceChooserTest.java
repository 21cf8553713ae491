package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.drarovan.flt.document.core.master.device.DeviceChain;

class DeviceChooserTest
{
    /**
     * Registration runs once for the whole class, before any test.
     */
    @BeforeAll
    static void register()
    {
        Descriptors.registerAll();
    }

    @Test
    void dropdownKindRegisteredAtStartCreatesAChooserOfTheDocumentsDevices()
    {
        assertSame(IndexedValueAtomDropdown.INSTANCE, ParameterSource3.forId(2918));
        final DropdownSettings dropdown = (DropdownSettings) ParameterSource3.forName("indexed_value_atom_dropdown_svg_widget").create();

        final DeviceChain chain = new Document().getDeviceChain();
        // Binding again after the chain changes rebuilds the offered options.
        dropdown.bind(chain);
        // A chain with no devices offers nothing that is missing.
        assertEquals(0, dropdown.getPanel().getOptions().length);
        assertTrue(dropdown.isAvailable());

        final DeviceChain drums = new DeviceChain();
        drums.setName("Drums");
        // The named chain becomes the bound chain's one track and is offered under its name.
        chain.setTracks(List.of(drums));
        dropdown.bind(chain);
        final Object[] options = dropdown.getPanel().getOptions();
        assertEquals(1, options.length);
        assertEquals("Drums", dropdown.getPanel().getText(options[0]));
        // A device chain is no kind of device the registry can create.
        assertFalse(dropdown.isAvailable());
        // and choosing it adds nothing
        dropdown.getPanel().choose(options[0]);
        // The bound chain's children remain only that one track.
        assertEquals(List.of(drums), chain.getChildNodes());
    }
}
