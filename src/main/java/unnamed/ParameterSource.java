package unnamed;

/**
 * Something that gives parameters: a node or the descriptor of its kind.
 */
public interface ParameterSource
{
}
