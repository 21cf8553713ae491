package unnamed;

/**
 * How a parameter fills a buffer with its samples.
 */
public interface FillStrategy
{
}
