package unnamed;

/**
 * A copy of a {@link ReadableParameterObject} node.
 */
public interface CopyableValue
{
}
