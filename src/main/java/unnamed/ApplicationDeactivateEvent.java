package unnamed;

import com.drarovan.windowing_system.Display;

/**
 * Sent when another application became active.
 */
public class ApplicationDeactivateEvent extends ApplicationEvent {
    public ApplicationDeactivateEvent(final Display display) {
        // Dispatched like every ApplicationEvent, to this display's listeners.
        super(display);
    }
}
