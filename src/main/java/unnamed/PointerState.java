package unnamed;

/**
 * The state of the pointing device when a press starts.
 */
public interface PointerState
{
}
