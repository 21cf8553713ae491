package unnamed;

/**
 * A key of the keyboard held down: its note number, 0 to 127. Each press is a new one, so pressing a
 * key again is a change of the pressed key too.
 */
public final class PressedKey
{
    /**
     * equals is not overridden, so two presses of one note are different keys.
     */
    private final int note;

    public PressedKey(final int note)
    {
        // The MIDI note range, 0 to 127.
        assert Preconditions.check(note >= 0 && note <= 127);
        this.note = note;
    }

    public int getNote()
    {
        return note;
    }
}
