package unnamed;

/**
 * A descriptor seen as the specification of the nodes it describes.
 */
public interface SpecView
{
}
