package com.drarovan.extension.controller.api;

/**
 * A button (or the touch sense of a control): press and release, touch begin and end.
 */
public interface HardwareButton extends HardwareElement
{
    /**
     * Each action has its own matcher and binding, for example a note on and a note off.
     */
    HardwareAction pressedAction();

    HardwareAction releasedAction();

    HardwareAction beginTouchAction();

    HardwareAction endTouchAction();
}
