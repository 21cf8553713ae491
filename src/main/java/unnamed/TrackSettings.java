package unnamed;

/**
 * The settings that a timeline track is given with its model.
 */
public interface TrackSettings
{
}
