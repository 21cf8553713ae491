package unnamed;

import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.ScreenInfo;

import java.util.List;

/**
 * Posted when a display's screens changed; dispatching it acknowledges the change with {@link Display#endScreenUpdate()}.
 */
public class ScreensChangedEvent extends DisplayEvent {
    private final Display display;
    private final List<ScreenInfo> oldScreens;

    public ScreensChangedEvent(final Display display, final List<ScreenInfo> oldScreens) {
        this.display = display;
        this.oldScreens = oldScreens;
    }

    public Display getDisplay() {
        return display;
    }

    public List<ScreenInfo> getOldScreens() {
        return oldScreens;
    }

    @Override
    public void dispatch() {
        // Dispatching only acknowledges the screen update with the display.
        display.endScreenUpdate();
    }

    @Override
    public String toString() {
        // This throws NullPointerException if the event was built with a null list.
        return "ScreensChangedEvent[" + oldScreens.size() + " old screens]";
    }
}
