package unnamed;

/**
 * The sizes an inspector page is laid out with, in pixels.
 */
public class InspectorMetrics
{
    /**
     * Values are stored unchecked; InspectorPanel always uses padding 3 and section padding 3.
     */
    public InspectorMetrics(final int padding, final int sectionPadding)
    {
        this.padding = padding;
        this.sectionPadding = sectionPadding;
    }

    /** The room around the content of a list or tab. */
    public int padding()
    {
        return padding;
    }

    /** The room around a framed section. */
    public int sectionPadding()
    {
        return sectionPadding;
    }

    private final int padding;
    private final int sectionPadding;
}
