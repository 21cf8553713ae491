package unnamed;

/**
 * The properties of a note lane of a clip.
 */
public class ClipNoteLaneData extends NoteLaneState
{
    public ClipNoteLaneData()
    {
    }

    @Override
    public NoteLaneProperties getDescriptor()
    {
        // All clip note lanes share the one INSTANCE2 descriptor.
        return ClipNoteLaneProperties.INSTANCE2;
    }
}
