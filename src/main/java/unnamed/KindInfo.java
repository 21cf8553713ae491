package unnamed;

/**
 * A descriptor that describes a kind of node.
 */
public interface KindInfo
{
}
