package unnamed;

/**
 * A descriptor of nodes that are known by an identity.
 */
public interface IdentifiableType
{
}
