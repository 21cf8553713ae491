package unnamed;

/**
 * A task that a display attachment schedules on the display's event loop.
 */
public abstract class EventTask extends DisplayEvent {
}
