package unnamed;

import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent when a mouse button was pressed over a window.
 */
public class MouseButtonPressedEvent extends WindowInputEvent {
    private final MouseButton button;
    /**
     * The number as given; only 0 to 4 have a MouseButton constant.
     */
    private final int buttonNumber;

    public MouseButtonPressedEvent(final WindowHandle window, final long timestamp, final ClickType clickType, final boolean buttonDown,
              final Modifiers modifiers, final MouseButton button, final double x, final double y, final double viewX, final double viewY,
              final double screenX, final double screenY, final int buttonNumber) {
        // Position and modifier data go to WindowInputEvent; this class keeps only the button.
        super(window, timestamp, clickType, buttonDown, modifiers, x, y, viewX, viewY, screenX, screenY);
        this.button = button;
        this.buttonNumber = buttonNumber;
    }

    public MouseButton getButton() {
        return button;
    }

    public int getButtonNumber() {
        return buttonNumber;
    }
}
