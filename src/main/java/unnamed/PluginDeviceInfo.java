package unnamed;

import com.drarovan.ramona.core.BoolParameterRef;
import com.drarovan.ramona.core.ChildrenView;

/**
 * What a plug-in device tells about itself: its architecture and i/o mode, its enabled source, its
 * second amount with listeners, and its children.
 */
public interface PluginDeviceInfo
{
    PluginArchitecture getArchitecture();

    DeviceIoMode getMode();

    BoolParameterRef newEnabledSource();

    int getAmount2();

    void addAmount2Listener(ValueListener listener);

    /**
     * Pass the same listener that was given to addAmount2Listener.
     */
    void removeAmount2Listener(ValueListener listener);

    ChildrenView getChildrenView();
}
