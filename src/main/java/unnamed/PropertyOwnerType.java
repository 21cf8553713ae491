package unnamed;

/**
 * A descriptor of nodes that own properties.
 */
public interface PropertyOwnerType
{
}
