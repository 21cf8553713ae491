/*
 * Applies a weighted binding to a master document for a given node by resolving the node's device
 * target in a primary registry. An optional second registry can supply another device target for
 * the same node. That target is passed along as a reference only when it also accepts the
 * document. The primary device's apply call receives the binding's weight scaled by the document's
 * timing scale, plus the stored enabled flag and path policy. No call is made when the document is
 * null or the primary device is missing or refuses the document.
 */
package unnamed;

import com.drarovan.flt.document.core.master.DeviceReference;
import com.drarovan.flt.document.core.master.DocumentElement;
import com.drarovan.flt.document.core.master.MasterDocument;
import com.drarovan.flt.document.core.master.MasterNode;
import com.drarovan.flt.document.core.master.device.DeviceTarget;

abstract class AbstractBinding {
    private final double weight;
    protected final NodeRegistry registry;
    private final boolean enabled;
    private final PathTarget policy;
    private final NodeRegistry fallback;

    protected AbstractBinding(final NodeRegistry registry, final double weight, final boolean enabled, final PathTarget target, final NodeRegistry fallback) {
        this.registry = registry;
        this.weight = weight;
        this.enabled = enabled;
        this.policy = target;
        this.fallback = fallback;
    }

    protected final void applyTo(final com.drarovan.ramona.core.AbstractNode node, final MasterDocument document) {
        assert AssertUtil.isTrue(node != null);
        assert AssertUtil.isTrue(node.isInstanceOf(MasterNode.class));
        assert AssertUtil.isTrue(document != null);
        // Assertions may be disabled at run time, so this explicit check still keeps a null
        // document from reaching the lookups below.
        if (document == null) {
            return;
        }
        assert AssertUtil.isTrue(document.contains(node));
        // The primary device is found in the primary registry. A missing device, or one that does
        // not accept this document, ends the call silently.
        final DeviceTarget device = (DeviceTarget) this.registry.lookup(node);
        if (device == null || !device.accepts((DocumentElement) document)) {
            return;
        }
        assert AssertUtil.isTrue(device != null);
        DeviceReference reference = null;
        // The reference stays null unless a fallback registry exists and its device for the same
        // node also accepts the document.
        if (this.fallback != null) {
            final DeviceTarget fallbackDevice = (DeviceTarget) this.fallback.lookup(node);
            if (fallbackDevice != null && fallbackDevice.accepts((DocumentElement) document)) {
                reference = DeviceReference.of(fallbackDevice);
            }
        }
        // The weight is multiplied by the document's timing scale, so a weight of 0.5 with a scale
        // of 2 reaches the device as 1.0.
        device.apply(document, this.weight * document.getTiming().getScale(), this.enabled, this.policy, reference);
    }
}
