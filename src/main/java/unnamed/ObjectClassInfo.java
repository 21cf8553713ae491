package unnamed;

/**
 * A descriptor seen as the class information of the objects it describes.
 */
public interface ObjectClassInfo
{
}
