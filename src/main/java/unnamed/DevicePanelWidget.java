package unnamed;

/**
 * The panel of a device that stands in for content not there yet (a placeholder processing delay):
 * an empty slot of the device chain's view, described by {@link DevicePanelPlaceholder}.
 */
public class DevicePanelWidget extends BaseSlot
{
    /**
     * The panel the placeholder kind hands out when no other is given; its state is checked when
     * assertions are on.
     */
    public static DevicePanelWidget createDefault()
    {
        final DevicePanelWidget panel = new DevicePanelWidget();
        // Runs only with assertions on; the panel is returned either way.
        assert Preconditions.check(panel.isPlaceholder());
        return panel;
    }

    public DevicePanelWidget()
    {
    }

    @Override
    public DevicePanelPlaceholder getParameterSource()
    {
        // Every panel shares the single placeholder descriptor, so isPlaceholder gives the same
        // answer for all of them.
        return DevicePanelPlaceholder.INSTANCE;
    }

    /**
     * Whether this panel stands in for content not there yet, as its kind says.
     */
    public boolean isPlaceholder()
    {
        return getParameterSource().isPlaceholder();
    }
}
