package unnamed;

/**
 * The bounded count node that the program creates and copies.
 */
public class CountObject extends BoundedCount
{
    /**
     * Takes no arguments; CountDomain#createNode builds instances with it.
     */
    public CountObject()
    {
    }
}
