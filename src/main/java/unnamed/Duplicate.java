package unnamed;

/**
 * A property bean of the document: the concrete class of {@link AbstractPropertyBean}.
 */
public class Duplicate extends AbstractPropertyBean
{
    /**
     * Adds no state; all its properties come from the bean base.
     */
    public Duplicate()
    {
    }
}
