package unnamed;

/**
 * The time scale that automation points are placed on.
 */
public interface ScaleContext
{
}
