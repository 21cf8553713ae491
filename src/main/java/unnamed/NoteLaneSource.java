package unnamed;

/**
 * Where the note lanes of an editor come from: the source they are made for, or none.
 */
public class NoteLaneSource
{
    public NoteLaneSource(final Object source)
    {
        // Null is accepted and stands for no source.
        this.source = source;
    }

    /** The source of the lanes, or null while there is none. */
    public Object getSource()
    {
        return source;
    }

    private final Object source;
}
