package unnamed;

/**
 * The node a parameter sits in, as the parameter hands it out.
 */
public interface ParamNodeBase
{
}
