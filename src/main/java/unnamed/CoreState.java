package unnamed;

/**
 * The copy of a control that holds its state.
 */
public interface CoreState
{
}
