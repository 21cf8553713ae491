package unnamed;

/**
 * A track that the selection models keep as the source of a shared model or a selection.
 */
public class ModelSource extends Track
{
    /**
     * Adds no state of its own to Track.
     */
    public ModelSource()
    {
    }
}
