package unnamed;

/**
 * The owner of a device as the widgets of the device see it: the states of the owner that the
 * widgets follow.
 */
public interface WidgetOwner extends OwnerRef
{
    /** The owner's device, as the pinned state that the device's widgets follow. */
    BooleanValue getDevice();

    /** Whether the owner is visible; the widgets are shown and enabled only while it is. */
    BooleanValue getVisibleValue();

    /**
     * Each value is one state of the owner; the widgets follow it as it changes.
     */
    BooleanValue getSelectableValue();

    BooleanValue getFocusedValue();
}
