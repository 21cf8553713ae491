package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.Event;

/**
 * A node bound to the fields of one descriptor: its counters with their change events, its
 * lifecycle calls, its descriptor and copy under the names its users ask for, and read-only views
 * of its slots.
 */
public interface Bindable3
{
    /**
     * Each counter has its own change event: valueBinding for getValue, secondaryValueBinding for
     * getSecondaryValue2.
     */
    Event valueBinding();

    int getValue();

    Event secondaryValueBinding();

    int getSecondaryValue2();

    /**
     * Lifecycle calls that act on all of the node's bound state at once.
     */
    void resetAll();

    void flushAll();

    ParameterType9 getLeftAnchorContext();

    /**
     * Positional lookups; the valid range of index is set by the implementation.
     */
    Container getChildAt(int index);

    Container getRightAnchorContext();

    ContextHub getSessionRef();

    AbstractParameterBase getDeviceRef();

    ContextHub getPointerRef();

    ClipBank getClipRef();

    ItemContext getSceneRef();

    ItemHandle getLaneRef();

    AbstractNode getOwnerAt(int index);

    Hub getBankRef();

    BaseElement getPageRef();

    ParameterSource3 getContextRef();

    /**
     * The view getters below give read-only views of the node's slots, so changes must go through
     * the node itself.
     */
    ValueRef getEndValueView();

    ValueRef getSideValueView();

    ValueRef getInputValueView();

    Parameter2 getTargetParameterView();

    DeviceSlot getNextDeviceView();

    Parameter2 getSourceParameterView();

    DeviceSlot getPreviousDeviceView();

    MultiValueView getCurrentValuesView();

    DeviceSlot getOutputDeviceView();

    ValueRef getNextValueView();

    DeviceSlot getInputDeviceView();

    LinkView getLinkView();

    ValueRef getPreviousValueView();

    ValueRef getOuterValueView();

    ValueRef getInnerValueView();

    ValueRef getBackValueView();

    Parameter2 getMainParameterView();

    DeviceSlot getTargetDeviceView();

    ValueRef getFrontValueView();

    ValueRef getBottomValueView();

    ValueRef getTopValueView();

    ValueRef getRightValueView();

    ValueRef getLeftValueView();

    ValueRef getHighValueView();

    ValueRef getLowValueView();

    ValueRef getCenterValueView();

    DeviceSlot getSourceDeviceView();

    MultiValueView getDefaultValuesView();

    MultiValueView getOutputValuesView();

    ValueRef getStartValueView();

    MultiValueView getInputValuesView();

    MultiValueView getTargetValuesView();

    MultiValueView getSourceValuesView();

    MultiValueView getSecondaryValuesView();

    MultiValueView getPrimaryValuesView();

    ValueRef getStepValueView();

    ValueRef getDefaultValueView();

    ValueRef getMaxValueView();

    ValueRef getMinValueView();

    DeviceSlot getMainDeviceView();

    ConnectorView getConnectorView();

    ValueRef getBaseValueView();

    ValueRef getTargetValueView();

    ValueRef getSourceValueView();

    CacheView getCacheView();
}
