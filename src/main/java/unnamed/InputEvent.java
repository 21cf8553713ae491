package unnamed;

/**
 * An input event (a MIDI message on a port, or a user action) that triggers an action or a binding.
 */
public interface InputEvent
{
}
