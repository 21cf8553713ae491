package unnamed;

/**
 * A panel of controls that a binder makes a component for.
 */
public interface ControlPanel
{
}
