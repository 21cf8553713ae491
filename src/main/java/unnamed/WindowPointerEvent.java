/*
 * Models one window's touch or pen input. The constructor fixes the pointer's type, id, movement
 * and contact area. It also works out the screen position from the window's position before
 * passing everything to WindowInputEvent. Moving state, pressure, native origin and flags can
 * still be set after construction, and start at false, 0, false and an empty set. The flag set is
 * copied on the way in and on the way out, so the event and its callers never share one.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.windowing_system.WindowHandle;

import java.util.EnumSet;

/**
 * A touch or pen event of a window: the pointer's id, its movement since the last event, its contact area, pressure (0 to 1) and
 * flags.
 */
public abstract class WindowPointerEvent extends WindowInputEvent {
    private final PointerType pointerType;
    private final double deltaX;
    private final double deltaY;
    private final int pointerId;
    private final DoubleRectangle contactArea;
    /**
     * Unlike the final fields above, these four can change after the event is built, for example
     * while it is being dispatched.
     */
    private boolean moving;
    private double pressure;
    private boolean fromNative;
    private EnumSet<PointerFlag> pointerFlags = EnumSet.noneOf(PointerFlag.class);

    protected WindowPointerEvent(final WindowHandle window, final long timestamp, final PointerType pointerType, final ClickType clickType,
                                 final boolean inRange, final Modifiers modifiers, final double x, final double y, final double viewX,
                                 final double viewY, final double deltaX, final double deltaY, final int pointerId,
                                 final DoubleRectangle contactArea) {
        // The screen position is window.getX() + x and window.getY() + y. A window at (100, 50)
        // with a pointer at (10, 20) gives (110, 70). The window's position is read here at
        // construction, so moving the window later does not change these two values.
        super(window, timestamp, clickType, inRange, modifiers, x, y, viewX, viewY, window.getX() + x, window.getY() + y);
        this.pointerType = pointerType;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.pointerId = pointerId;
        this.contactArea = contactArea;
    }

    public PointerType getPointerType() {
        return pointerType;
    }

    public double getDeltaX() {
        return deltaX;
    }

    public double getDeltaY() {
        return deltaY;
    }

    public int getPointerId() {
        return pointerId;
    }

    public DoubleRectangle getContactArea() {
        return contactArea;
    }

    public boolean isMoving() {
        return moving;
    }

    public void setMoving(final boolean moving) {
        this.moving = moving;
    }

    public double getPressure() {
        return pressure;
    }

    public void setPressure(final double pressure) {
        // Stored as given; it stays 0 until this is called.
        this.pressure = pressure;
    }

    /**
     * Whether the platform reported the pointer itself, rather than it being made from mouse events.
     */
    public boolean isFromNative() {
        return fromNative;
    }

    public void setFromNative(final boolean fromNative) {
        this.fromNative = fromNative;
    }

    public EnumSet<PointerFlag> getPointerFlags() {
        // Returns a copy, so a caller that changes the returned set does not change this event's
        // flags.
        return EnumSet.copyOf(pointerFlags);
    }

    public void setPointerFlags(final EnumSet<PointerFlag> pointerFlags) {
        // Keeps its own copy of the given set. A null set makes EnumSet.copyOf throw
        // NullPointerException before the assignment, so the previous flags stay in place.
        this.pointerFlags = EnumSet.copyOf(pointerFlags);
    }
}
