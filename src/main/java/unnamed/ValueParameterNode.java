package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.DoubleParameterView;
import com.drarovan.ramona.core.Event;

/**
 * A value parameter seen through the views of its components, its context and the models it
 * creates.
 */
public interface ValueParameterNode
{
    Event createEvent();

    /**
     * Six double views: value, multiplier, minimum, maximum, offset and modulation, matching the
     * keys of ValueParameterContext.
     */
    DoubleParameterView createDoubleView();

    DoubleParameterView createMultiplierView();

    DoubleParameterView createMinimumView();

    DoubleParameterView createMaximumView();

    DoubleParameterView createOffsetView();

    DoubleParameterView createModulationView();

    /**
     * The remaining methods give the parameter under the other roles its type and node take.
     */
    ParameterType9 getHandle();

    Container createContainer();

    DomainRef2 getDomain();

    ArchiveRef createArchive();

    ClipView getClipView();

    DeviceView getDeviceView();

    ConfigFactory getConfigFactory();

    BaseObject8 getModulationSource();

    Controller getController();

    HandleRef getHandleRef();

    AbstractNode getNode();

    ModulatorBase getBindingValue();
}
