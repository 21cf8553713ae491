package com.drarovan.mac_windowing_system;

import com.drarovan.windowing_system.DropAction;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import unnamed.ClickType;
import unnamed.ClipboardData;
import unnamed.Modifiers;

/**
 * A drag moved over a window; the window's listeners set the drop action as the result while the native side waits.
 */
class CocoaDragOverEvent extends BlockingWindowProcessor {
    CocoaDragOverEvent(final TopLevelWindowHandle window, final long timestamp, final ClickType clickType, final boolean buttonDown,
            final Modifiers modifiers, final float x, final float y, final float viewX, final float viewY, final float screenX,
            final float screenY, final ClipboardData data) {
        super(window, timestamp, clickType, buttonDown, modifiers, x, y, viewX, viewY, screenX, screenY, data);
    }

    /**
     * The drop action the listeners chose; none chose one means the drop is not allowed.
     */
    DropAction getDropAction() {
        final Object result = getResult();
        // A missing result, including null, or any non-DropAction counts as not allowed.
        return result instanceof DropAction ? (DropAction) result : DropAction.NOT_ALLOWED;
    }
}
