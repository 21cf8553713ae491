package unnamed;

/**
 * An object whose metadata is a set of strings.
 */
public interface StringMetadataSource
{
    /**
     * The name that this metadata is known by.
     */
    String getName();
}
