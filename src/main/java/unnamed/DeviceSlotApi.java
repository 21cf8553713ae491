package unnamed;

/**
 * A widget that shows one device slot: a knob, a toggle and the view of the slot's device.
 */
public interface DeviceSlotApi
{
}
