package unnamed;

/**
 * The descriptor that gives a control the keys of its state.
 */
public interface StateContext
{
}
