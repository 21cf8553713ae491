package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the audio engine's note input of a track, which these files do not hold: it keeps the
 * notes held on each channel and, while a note is held, reports its level (the velocity it was
 * played with) to the track's note monitor; it plays no sound.
 */
public class EngineNoteOutput implements NoteOutput
{
    private final NoteMonitor monitor;

    /** The velocity each note is held with, by channel; 0 when it is not held. */
    private final float[][] held = new float[16][128];

    public EngineNoteOutput(final NoteMonitor monitor)
    {
        assert Preconditions.check(monitor != null);
        this.monitor = monitor;
    }

    @Override
    public void noteOn(final int channel, final int note, final float velocity)
    {
        // Channel must be 0..15 and note 0..127, or the array index throws. A note-on with
        // velocity 0 leaves the note counted as not held.
        held[channel][note] = velocity;
        report(note);
    }

    @Override
    public void noteOff(final int channel, final int note, final float velocity)
    {
        // Note-off clears the note whatever its release velocity.
        held[channel][note] = 0.0f;
        report(note);
    }

    /** The notes held on the channel, lowest first. */
    public List<Integer> getHeldNotes(final int channel)
    {
        final List<Integer> notes = new ArrayList<>();
        for (int note = 0; note < 128; note++)
        {
            // Only a velocity above 0 counts as held.
            if (held[channel][note] > 0.0f)
            {
                notes.add(note);
            }
        }
        return notes;
    }

    /** Reports the note's level: the loudest it is held on any channel, 0 when it is held on none. */
    private void report(final int note)
    {
        float level = 0.0f;
        // Example: note 60 is held at 0.5 on channel 0 and at 0.8 on channel 9, so 0.8 is
        // reported. Releasing it on channel 9 then reports 0.5.
        for (final float[] notes : held)
        {
            level = Math.max(level, notes[note]);
        }
        monitor.setLevel(note, level);
    }
}
