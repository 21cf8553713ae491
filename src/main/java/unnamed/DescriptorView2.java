package unnamed;

/**
 * A descriptor seen as the view of the parameters it describes.
 */
public interface DescriptorView2
{
}
