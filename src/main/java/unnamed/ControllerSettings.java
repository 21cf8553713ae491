package unnamed;

import com.drarovan.flt.document.core.master.device.ComponentContext;
import com.drarovan.flt.document.core.master.device.DeviceComponent;
import com.drarovan.flt.document.core.master.device.DeviceContext;
import com.drarovan.flt.document.core.master.device.DeviceElement;
import com.drarovan.flt.document.core.master.device.DeviceNodeContext;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.CopyableNode;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.ModeEvent;

/**
 * The settings of a controller device: its control mode and amount with their listeners, its
 * bypass flag, and the node it sits in, its descriptor and its copy under the roles the model names.
 */
public interface ControllerSettings
{
    /**
     * The mode can be read both as an event (getModeEvent) and as a value (getMode).
     */
    ModeEvent getModeEvent();

    ControlMode getMode();

    /**
     * Listeners added here hear mode changes; remove them with the matching remove method. The
     * amount listeners work the same way.
     */
    void addModeListener(ValueListener listener);

    void removeModeListener(ValueListener listener);

    Event amountParam();

    int getAmount();

    void addAmountListener(ValueListener listener);

    void removeAmountListener(ValueListener listener);

    /**
     * The bypass flag has a parameter reference but no listener pair of its own.
     */
    BoolParameterRef bypassedParam();

    NodeOwner getOwner();

    NodeContext getNodeContext();

    /**
     * Each clone method returns the device's copy typed for one role. The getters beside them
     * return the descriptor, context or node for that role.
     */
    CopyableNode cloneNode();

    NodeParent getParent();

    DeviceContext getDeviceContext();

    DocumentObject cloneDeviceNode();

    NodeContainer getContainer();

    DeviceNodeContext getDeviceNodeContext();

    DeviceComponent cloneComponent();

    ComponentContext getComponentContext();

    DeviceElement cloneElement();

    ElementContext getElementContext();

    DocumentElement cloneDocumentElement();

    ObjectContext getObjectContext();

    DocumentObject cloneDocumentObject();

    AbstractNode cloneAbstractNode();

    BaseContext getBaseContext();

    Binding getBaseBinding();

    ParentElement getParentElement();
}
