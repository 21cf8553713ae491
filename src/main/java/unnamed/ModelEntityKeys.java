package unnamed;

/**
 * The descriptor that gives the keys of a model object's properties.
 */
public interface ModelEntityKeys
{
    /**
     * The name a descriptor is known by.
     */
    String getName();
}
