package unnamed;

import com.drarovan.windowing_system.DisplayAttachment;

/**
 * Asks the display attachment that scheduled it to paint, on the event dispatch thread.
 */
public class PaintEvent extends EventTask {
    private final DisplayAttachment scheduler;

    public PaintEvent(final DisplayAttachment scheduler) {
        this.scheduler = scheduler;
    }

    public DisplayAttachment getScheduler() {
        return scheduler;
    }

    @Override
    public void dispatch() {
        // Hands this event back to its scheduler; a null scheduler fails here, not at
        // construction.
        scheduler.processPaintEvent(this);
    }
}
