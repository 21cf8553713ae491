package unnamed;

/**
 * Tells whether an object (a controller, a view) belongs to it.
 */
public interface Keyed
{
    /**
     * Takes an Object because the target may be a controller or a view.
     */
    boolean owns(Object target);
}
