package unnamed;

/**
 * A note that a parameter renders.
 */
public interface Note
{
}
