// Part of the headless stand-in for the screen (see DummyWindowingSystem).
package com.drarovan.dummy_windowing_system;

import com.drarovan.windowing_system.TextInputSession;
import com.drarovan.windowing_system.TextInputTarget;

/**
 * A text input session of the headless display, which has no input method: text comes only from the target itself.
 */
class DummyTextInputSession implements TextInputSession {
    private final TextInputTarget target;

    /**
     * The target is fixed for the life of the session; the display makes a new session for each
     * target.
     */
    DummyTextInputSession(final TextInputTarget target) {
        this.target = target;
    }

    @Override
    public TextInputTarget getTextInputTarget() {
        return target;
    }

    @Override
    public void cursorPositionChanged() {
        // No input method window follows the cursor.
    }

    @Override
    public void areaOnScreenChanged() {
        // No input method window follows the text field.
    }

    @Override
    public void cancelComposition() {
        // Ends only a composition that exists, so cancelling with none open, or cancelling twice,
        // does nothing.
        if (target.hasComposition()) {
            target.endComposition();
        }
    }
}
