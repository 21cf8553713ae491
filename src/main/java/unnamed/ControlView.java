package unnamed;

/**
 * A view of a control: what a control hands out to be shown.
 */
public interface ControlView
{
}
