package unnamed;

/**
 * Controls the time of a timeline document.
 */
public class TimeController
{
    public TimeController(final TimelineDocument document)
    {
        assert Preconditions.check(document != null);
        // The document is fixed for the controller's lifetime.
        this.document = document;
    }

    public TimelineDocument getDocument()
    {
        return document;
    }

    private final TimelineDocument document;
}
