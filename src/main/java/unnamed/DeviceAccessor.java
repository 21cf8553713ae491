/*
 * Forwards node, selection and change-listener requests to the owner's host. The host is cast to
 * Host on every call, so it must be one.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractNode;

class DeviceAccessor implements HostAccess {
    final DeviceHandle owner;

    DeviceAccessor(DeviceHandle owner) {
        this.owner = owner;
    }

    @Override
    public AbstractNode getNode() {
        return ((Host) owner.host).getNode();
    }

    @Override
    public Selection getSelection() {
        return ((Host) owner.host).getSelection();
    }

    @Override
    public ChangeListener getChangeListener() {
        return ((Host) owner.host).getChangeListener();
    }
}
