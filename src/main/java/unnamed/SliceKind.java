package unnamed;

/**
 * Where an audio clip is cut into slices: at its warp markers, its onsets, its audio events or a
 * grid of note lengths.
 */
public enum SliceKind
{
    WARP_MARKER,
    ONSET,
    AUDIO_EVENT,
    /**
     * The grid kinds are not declared in order of length, so their ordinals do not rank them by
     * size.
     */
    QUARTER_NOTE,
    HALF_NOTE,
    EIGHTH_NOTE,
    SIXTEENTH_NOTE,
    THIRTY_TWO_NOTE,
    BAR
}
