package unnamed;

import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent when the pressure on a force touch trackpad changed; the stage is the click level reached.
 */
public class PressureChangeEvent extends WindowInputEvent {
    private final int stage;
    private final float pressure;

    public PressureChangeEvent(final WindowHandle window, final long timestamp, final ClickType clickType, final boolean buttonDown, final Modifiers modifiers,
              final double x, final double y, final double viewX, final double viewY, final double screenX, final double screenY, final int stage, final float pressure) {
        // Window, click and all pointer coordinates go to the window input event.
        super(window, timestamp, clickType, buttonDown, modifiers, x, y, viewX, viewY, screenX, screenY);
        // Stage and pressure are stored as given; no range is checked.
        this.stage = stage;
        this.pressure = pressure;
    }

    public int getStage() {
        return stage;
    }

    public float getPressure() {
        return pressure;
    }
}
