package unnamed;

/**
 * The descriptor that lists the ids of a group of parameters.
 */
public interface ParamCatalog
{
    /**
     * The name of the group whose parameter ids this catalog lists.
     */
    String getName();
}
