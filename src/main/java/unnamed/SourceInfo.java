package unnamed;

/**
 * What a signal node tells about itself as a source: the node that the source is.
 */
public final class SourceInfo
{
    public static SourceInfo create ()
    {
        // The new info has no source, so getSource gives null until setSource is called.
        return new SourceInfo ();
    }

    private SourceInfo ()
    {
    }

    public SourceRef getSource ()
    {
        return source;
    }

    public void setSource (final SourceRef source)
    {
        this.source = source;
    }

    private SourceRef source;
}
