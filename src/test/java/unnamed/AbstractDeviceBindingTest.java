package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.OwnerNode;

import org.junit.jupiter.api.Test;

class AbstractDeviceBindingTest
{
    @Test
    void automationSourcesReadTheOwnersSettingsAndRecordStaysEmpty()
    {
        final AutomationSettings settings = new AutomationSettings();
        final OwnerNode owner = new OwnerNode()
        {
            @Override
            public AbstractNode getSettings()
            {
                return settings;
            }
        };
        final AbstractDeviceBinding binding = new AbstractDeviceBinding() { };
        // The sources read the owner's settings, reached through attach.
        binding.attach(owner);

        settings.setWriteEnabled(true);
        // Latch and touch both follow write-enabled, while record and volume stay null with these
        // settings.
        assertEquals(Boolean.TRUE, binding.getAutomationLatchSource().getValue());
        assertEquals(Boolean.TRUE, binding.getAutomationTouchSource().getValue());
        assertNull(binding.getRecordSource().getValue());
        assertNull(binding.getVolumeSource().getValue());
        // Sources read the settings when asked, so a later change shows without attaching again.
        settings.setWriteEnabled(false);
        assertEquals(Boolean.FALSE, binding.getAutomationSource().getValue());

        binding.detach(owner);
        assertNull(binding.getAttached());
    }
}
