package unnamed;

/**
 * A descriptor as the model's nodes hand it out for their views.
 */
public interface ModelDescriptor
{
    /**
     * The name a descriptor is known by.
     */
    String getName();

    /**
     * The numeric id a descriptor carries.
     */
    int getId();
}
