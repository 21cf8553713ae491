package unnamed;

/**
 * What a curve mode snaps to: timing links, onsets, or one of the value curves of a clip.
 */
public enum ModeKind {
    /**
     * Reordering the constants changes their ordinals.
     */
    TIMING,
    ONSETS,
    AMPLITUDE,
    PANNING,
    TRANSPOSE,
    FORMANT
}
