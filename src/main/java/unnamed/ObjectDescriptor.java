package unnamed;

/**
 * A descriptor of a kind of copyable object.
 */
public interface ObjectDescriptor
{
    /**
     * The name the kind of object is known by.
     */
    String getName();
}
