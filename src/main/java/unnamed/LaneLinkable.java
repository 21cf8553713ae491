package unnamed;

/**
 * Something a channel strip can hold as its lane.
 */
public interface LaneLinkable
{
}
