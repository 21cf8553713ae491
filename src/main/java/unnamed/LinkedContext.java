package unnamed;

/**
 * The descriptor of a node kind as the {@link ReadableParameterObject} nodes give it.
 */
public interface LinkedContext
{
}
