package unnamed;

/**
 * The properties of a note lane of a launcher clip.
 */
public class NoteLaneProperty extends ClipNoteLaneData
{
    public NoteLaneProperty()
    {
    }

    @Override
    public NoteLaneProperties getDescriptor()
    {
        // Every lane returns the one shared INSTANCE3 descriptor.
        return ClipNoteLaneProperties2.INSTANCE3;
    }
}
