package unnamed;

/**
 * The levels of the notes that sound on a target, 0 for a silent note: each change goes to the level
 * listeners as an {@link Event} whose reference is the note number. It measures only while used.
 */
public class NoteMonitor
{
    /**
     * One level per note number from 0 to 127; all start at 0, which means silent.
     */
    private final float[] levels = new float[128];

    private final ListenerSet<ValueListener> listeners = new ListenerSet<>();

    private final Usage usage = new Usage();

    public Usage getUsage()
    {
        return usage;
    }

    public void addLevelListener(final ValueListener listener)
    {
        listeners.addListener(listener);
    }

    public void removeLevelListener(final ValueListener listener)
    {
        listeners.removeListener(listener);
    }

    public float getLevel(final int note)
    {
        return levels[note];
    }

    /** Sets the level of the note while the monitor is used; unused, it measures nothing. */
    public void setLevel(final int note, final float level)
    {
        assert Preconditions.check(note >= 0 && note <= 127 && level >= 0.0f);
        // An unused monitor does not store the level either, so getLevel keeps the old value. An
        // equal level fires nothing.
        if (!usage.isUsed() || levels[note] == level)
        {
            return;
        }
        final float old = levels[note];
        levels[note] = level;
        // The note number is the event's reference; the new level comes before the old one.
        listeners.fireValueChanged(Integer.valueOf(note), Float.valueOf(level), Float.valueOf(old));
    }
}
