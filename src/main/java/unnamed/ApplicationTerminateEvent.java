package unnamed;

import com.drarovan.windowing_system.Display;

/**
 * Sent when the platform asks the application to quit.
 */
public class ApplicationTerminateEvent extends ApplicationEvent {
    public ApplicationTerminateEvent(final Display display) {
        // Goes to this display's listeners when dispatched.
        super(display);
    }
}
