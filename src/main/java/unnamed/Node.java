package unnamed;

/**
 * What an object gives as its node: the node it stands for or the descriptor of its kind.
 */
public interface Node
{
}
