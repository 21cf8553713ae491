package unnamed;

/**
 * An object that hosts parameters: a node with parameters or the descriptor of their ids.
 */
public interface ParamHost
{
}
