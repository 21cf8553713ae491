package unnamed;

import java.util.Objects;

/**
 * A note as a position of the cursor: two entries of the same note are the same position.
 */
public final class NoteEntry implements TimePosition
{
    private final ParameterScale note;

    private NoteEntry(final ParameterScale note)
    {
        this.note = note;
    }

    public static NoteEntry of(final ParameterScale note)
    {
        assert Checks.check(note != null);
        return new NoteEntry(note);
    }

    public ParameterScale getNoteItem()
    {
        return note;
    }

    @Override
    public boolean equals(final Object other)
    {
        // Compares notes by identity, so two distinct but equal notes are different positions.
        return other instanceof NoteEntry && ((NoteEntry) other).note == note;
    }

    @Override
    public int hashCode()
    {
        // Agrees with equals: equal entries hold the same note object and so have the same hash
        // code.
        return Objects.hashCode(note);
    }
}
