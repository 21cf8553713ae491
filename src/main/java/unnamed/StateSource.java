package unnamed;

/**
 * A state that a view shows, such as whether a button is on.
 */
public interface StateSource extends com.drarovan.ramona.core.StateSource
{
}
