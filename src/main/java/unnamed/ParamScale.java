package unnamed;

/**
 * The kind that gives the scale of a value: the descriptor a value holder answers from.
 */
public interface ParamScale
{
}
