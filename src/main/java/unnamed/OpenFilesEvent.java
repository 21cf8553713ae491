package unnamed;

import com.drarovan.windowing_system.Display;

/**
 * Sent when the platform asks the application to open files, for example ones dropped on its icon.
 */
public class OpenFilesEvent extends ApplicationEvent {
    private final String[] paths;

    public OpenFilesEvent(final Display display, final String[] paths) {
        super(display);
        // Copied in here and out in getPaths, so neither the sender nor a reader can change the
        // event's paths.
        this.paths = paths.clone();
    }

    public String[] getPaths() {
        return paths.clone();
    }
}
