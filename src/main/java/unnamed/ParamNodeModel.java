package unnamed;

/**
 * The node a parameter sits in, as the parameter's model sees it.
 */
public interface ParamNodeModel
{
}
