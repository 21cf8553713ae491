package unnamed;

/**
 * Decides which objects a collection or view takes.
 */
public interface ObjectFilter
{
    /**
     * True when the object belongs in the collection or view.
     */
    boolean accepts (Object object);
}
