package unnamed;

/**
 * Receives a path as it is built.
 */
public interface PathSink
{
}
