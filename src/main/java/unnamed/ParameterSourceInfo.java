package unnamed;

/**
 * A descriptor seen as the source of the parameters of the objects it describes.
 */
public interface ParameterSourceInfo
{
}
