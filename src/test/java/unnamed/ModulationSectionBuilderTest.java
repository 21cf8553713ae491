package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.flt.control_surface.proxy.DocumentDeviceNode;
import com.drarovan.flt.document.core.master.device.DeviceChain;
import com.drarovan.flt.widget.core.device.ModulationRow;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ModulationSectionBuilderTest
{
    /**
     * Depth-first with the root before its children, so get(0) is the first match in tree order.
     */
    private static <T> List<T> find(final Component root, final Class<T> type)
    {
        final List<T> found = new ArrayList<>();
        if (type.isInstance(root))
        {
            found.add(type.cast(root));
        }
        for (final Component child : root.getChildComponents())
        {
            found.addAll(find(child, type));
        }
        return found;
    }

    @Test
    void sectionFollowsTheSelectedDeviceAndListsOnlyItsOwnModulations()
    {
        final Document document = new Document();
        final DeviceChain synth = new DeviceChain();
        synth.setName("Synth");
        final DeviceChain nested = new DeviceChain();
        document.getDeviceChain().setTracks(List.of(synth));
        synth.setTracks(List.of(nested));
        final ParameterModulation own = new ParameterModulation();
        own.attachTo(synth);
        // The nested device gets its own modulation. It must not appear in the section of the
        // device that contains it.
        new ParameterModulation().attachTo(nested);
        assertTrue(synth.getChildNodes().contains(nested));

        // The session is shared, so the selection is cleared before building. The section stays
        // empty until the inspected device is selected.
        Session.current().selectedDevice().setValue(null);
        final DocumentDeviceNode inspected = DocumentDeviceNode.of(synth);
        final ModulationSectionBuilder builder = ModulationSectionBuilder.create(inspected, false, document);
        final DynamicContent deviceSection = find(builder.getRoot(), DynamicContent.class).get(0);
        assertNull(deviceSection.getContent());

        // The selection is cleared in finally so later tests start with no device selected.
        Session.current().selectedDevice().setValue(inspected);
        try
        {
            // The section opens on the device's stored tab, by source; switching the stored tab shows
            // the modulations by destination, those of the device and not of the device nested in it.
            assertTrue(find(deviceSection.getContent(), ModulationRow.class).isEmpty());
            inspected.getViewState().selectedTab().setValue(1);
            final List<ModulationRow> rows = find(deviceSection.getContent(), ModulationRow.class);
            assertEquals(1, rows.size());
            assertSame(own, rows.get(0).getModulation());
            assertEquals("Synth", find(deviceSection.getContent(), NameField.class).get(0).getText());

            // The power toggle switches the device itself.
            final ToggleButton power = find(deviceSection.getContent(), ToggleButton.class).get(0);
            // The toggle flips from whatever state the device starts in, so the check holds for
            // either starting value.
            final boolean wasActive = synth.isSoloed();
            power.setToggled(!wasActive);
            assertEquals(!wasActive, synth.isSoloed());
            // The shown content is attached to the widget tree.
            assertTrue(Widgets.isAttached(deviceSection.getContent()));
        }
        finally
        {
            Session.current().selectedDevice().setValue(null);
        }
        // Clearing the selection takes the content down again.
        assertNull(deviceSection.getContent());
    }
}
