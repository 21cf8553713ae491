package unnamed;

/**
 * What the lower part of a note editor edits: clips, note channels, pitch classes or velocities.
 */
public enum EditorMode
{
    /**
     * CLIP is the mode an EditorModel starts in.
     */
    CLIP, NOTE_CHANNEL, PITCH_CLASS, VELOCITY
}
