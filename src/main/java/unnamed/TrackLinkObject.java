package unnamed;

/**
 * A node that a track links to: a copy of a flag holder stands for it.
 */
public interface TrackLinkObject
{
}
