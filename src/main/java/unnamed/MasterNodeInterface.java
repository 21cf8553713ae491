package unnamed;

/**
 * Master node of the library metadata.
 */
public interface MasterNodeInterface
{
}
