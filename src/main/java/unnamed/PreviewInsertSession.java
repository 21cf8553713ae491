package unnamed;

/**
 * An insertion from the browser that previews what it would insert.
 */
public class PreviewInsertSession
{
    public PreviewInsertSession(final PreviewSession previewSession)
    {
        // Kept as given; the same preview session is shared, not copied.
        this.previewSession = previewSession;
    }

    public PreviewSession getPreviewSession()
    {
        return previewSession;
    }

    private final PreviewSession previewSession;
}
