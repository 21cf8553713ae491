package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DevicePanelPlaceholderTest {

    @Test
    void placeholderKindHandsOutPlaceholderPanels() {
        Descriptors.registerAll();
        // Id 2527 must create a panel that is flagged as a placeholder, and the default slot is a
        // panel too.
        final Object panel = ParameterSource3.forId(2527).create();
        assertTrue(panel instanceof DevicePanelWidget);
        assertTrue(((DevicePanelWidget) panel).isPlaceholder());
        assertTrue(DevicePanelPlaceholder.INSTANCE.createDefaultSlot() instanceof DevicePanelWidget);
    }
}
