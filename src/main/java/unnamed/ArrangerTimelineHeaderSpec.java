package unnamed;

/**
 * The header of the arranger timeline as the model describes it.
 */
public interface ArrangerTimelineHeaderSpec
{
}
