package unnamed;

import com.drarovan.windowing_system.Display;

/**
 * Sent when the hidden application was shown again.
 */
public class ApplicationUnhideEvent extends ApplicationEvent {
    public ApplicationUnhideEvent(final Display display) {
        // Handled by the listeners added for this display.
        super(display);
    }
}
