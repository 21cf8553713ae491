package unnamed;

/**
 * A descriptor as the kind of an object with properties.
 */
public interface PropertyKind
{
}
