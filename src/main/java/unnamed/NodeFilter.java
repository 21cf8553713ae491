package unnamed;

/**
 * Chooses the components a look-up over a component tree finds.
 */
public interface NodeFilter
{
    /**
     * Takes an Object, so an implementation checks the component's type itself.
     */
    boolean accepts(Object component);
}
