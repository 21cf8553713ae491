package unnamed;

/**
 * A node that a binding slot or modulation link can be pointed at.
 */
public interface ModLinkable
{
}
