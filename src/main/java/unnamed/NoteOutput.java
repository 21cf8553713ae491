package unnamed;

/**
 * Where notes played by hand go: note on and note off on a channel, velocities from 0 to 1.
 */
public interface NoteOutput
{
    /**
     * Velocity runs from 0 to 1.
     */
    void noteOn(int channel, int note, float velocity);

    /**
     * A note off carries its own release velocity, also from 0 to 1.
     */
    void noteOff(int channel, int note, float velocity);
}
