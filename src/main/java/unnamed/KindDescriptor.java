package unnamed;

/**
 * A descriptor that tells the kind of a parameter.
 */
public interface KindDescriptor
{
}
