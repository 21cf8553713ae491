package unnamed;

/**
 * The sections of the inspector that an edit can bring into view.
 */
public enum InspectorSection
{
    /**
     * The only value: the timing section is the one an edit can bring into view.
     */
    TIMING
}
