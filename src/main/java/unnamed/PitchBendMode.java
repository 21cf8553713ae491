package unnamed;

/**
 * What a MIDI parameter sends.
 */
public enum PitchBendMode
{
    /**
     * This is the only value, so every parameter of this kind sends pitch bend.
     */
    PITCH_BEND
}
