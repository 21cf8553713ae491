package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent when a touch or pen moved or changed pressure.
 */
public class PointerUpdateEvent extends WindowPointerEvent {
    public PointerUpdateEvent(final WindowHandle window, final long timestamp, final PointerType pointerType, final ClickType clickType,
              final boolean inRange, final Modifiers modifiers, final double x, final double y, final double viewX, final double viewY,
              final double deltaX, final double deltaY, final int pointerId, final DoubleRectangle contactArea) {
        // Every field goes unchanged to WindowPointerEvent. The class only tells a move or
        // pressure change apart from other pointer events.
        super(window, timestamp, pointerType, clickType, inRange, modifiers, x, y, viewX, viewY, deltaX, deltaY, pointerId, contactArea);
    }
}
