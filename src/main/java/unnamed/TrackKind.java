package unnamed;

/**
 * Where a lane lies in the arranger: a main track, or a track inside a group.
 */
public enum TrackKind
{
    MAIN_TRACK,
    GROUPED_TRACK
}
