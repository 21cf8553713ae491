package unnamed;

/**
 * A node that sends events to its event listeners.
 */
public interface EventEmitter
{
}
