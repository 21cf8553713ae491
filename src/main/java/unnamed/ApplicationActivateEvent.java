package unnamed;

import com.drarovan.windowing_system.Display;

/**
 * Sent when the application became the active application.
 */
public class ApplicationActivateEvent extends ApplicationEvent {
    public ApplicationActivateEvent(final Display display) {
        // Reaches only the listeners registered for this display.
        super(display);
    }
}
