package unnamed;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ChildrenView;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;
import com.drarovan.ramona.core.IntParameterRef;
import com.drarovan.ramona.core.ListenerCursor;
import com.drarovan.ramona.core.ModeEvent;
import com.drarovan.ramona.core.NameView;
import com.drarovan.ramona.core.ValueChangeEvent;

/**
 * A device object that holds properties: the references its listeners hear changes under, its
 * slots and children, its state, and its descriptor and linked device under the roles the model
 * names.
 */
public interface PropertyHolder
{
    String getTooltip();

    ModeEvent getPluginStateProperty();

    PluginState getPluginState();

    NameView getCaptionProperty();

    ChildrenView getChildRef();

    ValueChangeEvent getChildValueRef();

    /**
     * Sets the child node that holds this object as its parent slot.
     */
    void setParentSlot(ChildNode parentSlot);

    ChildrenView getSlotRef();

    ValueChangeEvent getSelectedSlotRef();

    void setSelectedSlot(SlotNode slot);

    BoolParameterRef createEnabledRef();

    BoolParameterRef createActiveRef();

    IntParameterRef createCountRef();

    BoolParameterRef createArmedRef();

    boolean isArmed();

    /**
     * The recording listeners have their own add and remove pair. Remove each listener with the
     * method that matches the one that added it.
     */
    void addRecordingListener(ValueListener listener);

    void removeRecordingListener(ValueListener listener);

    Event createContextEvent();

    Event createActiveEvent();

    ListenerCursor newHandle();

    /**
     * These general listeners are separate from the recording ones. Pair each add with a
     * removeListener of the same listener.
     */
    void addListener(ValueListener listener);

    void removeListener(ValueListener listener);

    ParameterType9 getContext();

    Container getStore();

    ConfigFactory getConfig();

    BaseObject8 getOwner();

    Controller getSettings();

    HandleRef getDevice();

    /** The state of the device, as getState gives it. */
    DeviceState getLanguage();

    DeviceState getState();

    ChannelRef getChannel();

    LayoutRef getLayout();

    RegionRef getRegion();

    ItemRef getItem2(int index);

    ModeEvent createSourceRef();

    BoolParameterRef createStateRef();

    BoolParameterRef createActiveRef9();
}
