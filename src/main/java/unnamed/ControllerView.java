package unnamed;

/**
 * A copy of a note filter, as the controller views take it.
 */
public interface ControllerView
{
}
