package unnamed;

/**
 * Base of the sources that feed values to a node.
 */
public interface SourceBase {
}
