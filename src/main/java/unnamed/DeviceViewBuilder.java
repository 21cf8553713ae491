package unnamed;

/**
 * Shows the device view of a slot widget, aligned and padded, taking a share of its channel by
 * weight.
 */
public class DeviceViewBuilder extends AlignedComponent
{
    public static DeviceViewBuilder create(final DeviceSlotApi slot, final DeviceView deviceView)
    {
        assert Preconditions.check(slot != null && deviceView != null);
        final DeviceViewBuilder builder = new DeviceViewBuilder(slot, deviceView);
        // Runs only after the constructor has returned, so any override it calls sees slot and
        // deviceView already set.
        builder.initComponent();
        return builder;
    }

    protected DeviceViewBuilder(final DeviceSlotApi slot, final DeviceView deviceView)
    {
        this.slot = slot;
        this.deviceView = deviceView;
    }

    public DeviceSlotApi getSlot()
    {
        return slot;
    }

    public DeviceView getDeviceView()
    {
        return deviceView;
    }

    public Padding getViewPadding()
    {
        return getContentPadding();
    }

    public float getWeight()
    {
        return weight;
    }

    /** The builder's share of its channel is its weight. */
    @Override
    protected float getLayoutWeight()
    {
        return weight;
    }

    public void setWeight(final float weight)
    {
        // The weight must not be negative; a weight of 0 gives the builder no share of the
        // channel.
        assert Preconditions.check(weight >= 0);
        this.weight = weight;
        // A new weight changes every share in the channel, so layout is requested again.
        requestLayout();
    }

    private final DeviceSlotApi slot;
    private final DeviceView deviceView;
    /**
     * Defaults to 1. For example, builders weighted 1, 1 and 2 get a quarter, a quarter and a
     * half.
     */
    private float weight = 1;
}
