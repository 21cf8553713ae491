package unnamed;

import com.drarovan.windowing_system.Display;

/**
 * Sent when the application was hidden.
 */
public class ApplicationHideEvent extends ApplicationEvent {
    public ApplicationHideEvent(final Display display) {
        // Listeners of other displays do not receive it.
        super(display);
    }
}
