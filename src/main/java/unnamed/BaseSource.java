package unnamed;

/**
 * Base of the sources of values.
 */
public interface BaseSource {
}
