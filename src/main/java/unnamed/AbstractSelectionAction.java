/*
 * Base for selection actions: applyAction opens the action through beginAction, and only then does
 * performAction run on the selection.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.Device;

public abstract class AbstractSelectionAction extends SelectionActionBase implements SelectionAction {
    protected AbstractSelectionAction() {
    }

    protected final void applyAction(final ObjectSelection p_objectSelection) {
        super.beginAction();
        performAction(p_objectSelection);
    }

	/**
	 * Dispatches a DeviceSelectedEvent only when the registry holds a Device; otherwise it does
	 * nothing.
	 */
	public void notifyDeviceSelected() {
        final Device device = (Device) ContextRegistry.find(Device.class);
        if (device != null) {
            EventDispatcher.dispatch(getEventTarget(), new DeviceSelectedEvent(device));
        }
    }
}
