package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.flt.document.core.master.DeviceReference;
import com.drarovan.flt.document.core.master.DocumentElement;
import com.drarovan.flt.document.core.master.DocumentTiming;
import com.drarovan.flt.document.core.master.MasterDocument;
import com.drarovan.flt.document.core.master.MasterNode;
import com.drarovan.flt.document.core.master.device.DeviceTarget;

import org.junit.jupiter.api.Test;

class AbstractBindingTest
{
    /** A device that accepts documents or not, and records how it was applied. */
    private static final class Device implements DeviceTarget
    {
        final boolean accepting;
        Double weight;
        DeviceReference fallback;

        Device(final boolean accepting)
        {
            this.accepting = accepting;
        }

        @Override
        public boolean accepts(final DocumentElement document)
        {
            return accepting;
        }

        @Override
        public void apply(final MasterDocument document, final double weight, final boolean enabled, final PathTarget policy,
            final DeviceReference fallback)
        {
            // Weight stays null until apply is called, which is how the refusing-device test shows
            // it was skipped.
            this.weight = weight;
            this.fallback = fallback;
        }
    }

    @Test
    void weightIsScaledByTheTimingAndOnlyAnAcceptingFallbackIsReferenced()
    {
        final MasterNode node = new MasterNode();
        final MasterDocument document = new MasterDocument(node, new DocumentTiming(2.0));
        final NodeRegistry registry = new NodeRegistry();
        final NodeRegistry fallbacks = new NodeRegistry();
        final Device device = new Device(true);
        registry.register(node, device);
        // The fallback for the node refuses the document, so no fallback reference is handed to
        // the device.
        fallbacks.register(node, new Device(false));
        // Weight 0.5 scaled by the timing 2.0 gives the 1.0 checked below.
        final AbstractBinding binding = new AbstractBinding(registry, 0.5, true, null, fallbacks) { };

        binding.applyTo(node, document);
        assertEquals(1.0, device.weight, 1e-12);
        assertNull(device.fallback);

        final Device accepting = new Device(true);
        // Registering again for the same node is what the next apply finds, in place of the
        // refusing device.
        fallbacks.register(node, accepting);
        binding.applyTo(node, document);
        // The reference wraps the fallback device; it is not the device itself.
        assertSame(accepting, device.fallback.getDevice());
    }

    @Test
    void aRefusingDeviceIsNotApplied()
    {
        final MasterNode node = new MasterNode();
        final NodeRegistry registry = new NodeRegistry();
        final Device device = new Device(false);
        registry.register(node, device);

        new AbstractBinding(registry, 1.0, true, null, null) { }.applyTo(node, new MasterDocument(node, new DocumentTiming(1.0)));
        assertNull(device.weight);
    }
}
