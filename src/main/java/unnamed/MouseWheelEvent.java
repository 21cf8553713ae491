package unnamed;

import com.drarovan.base.geom.Orientation;
import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent when the mouse wheel or trackpad scrolled over a window; the deltas, the amount in whole units and the main direction.
 */
public class MouseWheelEvent extends WindowInputEvent {
    private final double deltaX;
    private final double deltaY;
    private final int wheelAmount;
    private final WheelUnit unit;
    private final Orientation orientation;
    private boolean precise;

    public MouseWheelEvent(final WindowHandle window, final long timestamp, final ClickType clickType, final boolean buttonDown,
                           final Modifiers modifiers, final double x, final double y, final double viewX, final double viewY,
                           final double deltaX, final double deltaY, final int wheelAmount, final WheelUnit unit,
                           final Orientation orientation) {
        super(window, timestamp, clickType, buttonDown, modifiers, x, y, viewX, viewY, window.getX() + x, window.getY() + y);
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.wheelAmount = wheelAmount;
        this.unit = unit;
        this.orientation = orientation;
    }

    public double getDeltaX() {
        return deltaX;
    }

    public double getDeltaY() {
        return deltaY;
    }

    public int getWheelAmount() {
        return wheelAmount;
    }

    public WheelUnit getUnit() {
        return unit;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    /**
     * Whether the deltas come from a device with exact (pixel) scrolling, such as a trackpad.
     */
    public boolean isPrecise() {
        return precise;
    }

    public void setPrecise(final boolean precise) {
        this.precise = precise;
    }
}
