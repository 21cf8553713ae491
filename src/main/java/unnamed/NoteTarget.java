package unnamed;

/**
 * What a keyboard plays to: the output its notes go to, the channel they go on, and the monitor of
 * the notes that sound.
 */
public interface NoteTarget
{
    NoteMonitor getNoteMonitor();

    NoteOutput getNoteOutput();

    /**
     * The settings that give the channel a keyboard's notes go on.
     */
    ChannelSettings getChannelSettings();
}
