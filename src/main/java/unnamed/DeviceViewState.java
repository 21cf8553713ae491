package unnamed;

import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.ValueProperty;

/**
 * How a device was last shown, kept with the device so that its views open the same way again.
 */
public class DeviceViewState
{
    public DeviceViewState()
    {
    }

    /** The index of the tab shown in the device's modulation section (an Integer, 0 at first). */
    public Property selectedTab()
    {
        return selectedTab;
    }

    /**
     * Starts at 0, the first tab.
     */
    private final Property selectedTab = new ValueProperty(this, 0);
}
