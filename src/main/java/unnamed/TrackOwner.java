package unnamed;

/**
 * What a parameter can be given as the owner of its track: a track.
 */
public interface TrackOwner
{
}
